/*
 * Static, mutable app and device facts that stay null until assigned; AppActivityTest shows them
 * set at launch, for example a 12-character device id.
 */
package com.melrolio.framework.util;

/**
 * App and device facts, filled by AppActivity at start.
 */
public class MelrolioUtil {
    public static String _packageName;
    public static String _appVersion;
    public static String _buildVerison;
    public static String _appPath;
    public static String _dataPath;
    public static String _writablePath;
    public static String _languange;
    public static String _region;
    public static String _deviceName;
    public static String _osVersion;
    public static String _deviceId;
}
