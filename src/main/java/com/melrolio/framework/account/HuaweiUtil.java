/*
 * Reads a whole raw Android resource into memory in 4096-byte chunks; the stream is closed either
 * way, and an IOException is logged and gives null.
 */
package com.melrolio.framework.account;

import android.content.Context;

import com.melrolio.framework.util.MelrolioLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HuaweiUtil {
    /**
     * The bytes of a raw resource, or null when it can't be read.
     */
    public static byte[] getBytesFromRes(int resId, Context context) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read gives -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException ex) {
            MelrolioLog.e(ex);
            return null;
        }
    }
}
