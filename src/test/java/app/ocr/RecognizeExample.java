package app.ocr;

import base.ChannelCall;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the Flutter host's part for one "recognize" call and prints the reply.
 * mvn -B test -Dtest=RecognizeExample -Dimage=shot.png -DassetType=FUND -DsourceApp=ALIPAY
 */
@RunWith(RobolectricTestRunner.class)
public class RecognizeExample {
    /**
     * Asserts nothing itself; it fails only when await does not get exactly one reply.
     */
    @Test
    public void recognize() throws Exception {
        Map<String, Object> arguments = new HashMap<>();
        // An unset -D property puts null into the map, which the reply then reports.
        arguments.put("assetType", System.getProperty("assetType"));
        arguments.put("sourceApp", System.getProperty("sourceApp"));
        arguments.put("imagePath", System.getProperty("image"));
        Replies replies = new Replies();
        new OcrPlugin(0).onMethodCall(new ChannelCall("recognize", arguments), replies);
        System.out.println(replies.await());
    }
}
