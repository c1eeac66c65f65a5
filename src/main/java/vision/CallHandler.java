/*
 * Declares one handler method that receives a channel call and its result object.
 */
package vision;

import base.ChannelCall;

import channel.ChannelResult;

public interface CallHandler {
    void onMethodCall(ChannelCall call, ChannelResult result);
}
