/*
 * Stand-in for Twitter Kit's TwitterAuthClient (not served by any registry here): TwitterFabric
 * only holds the type and calls nothing on it.
 */
package com.twitter.sdk.android.core.identity;

public class TwitterAuthClient {
}
