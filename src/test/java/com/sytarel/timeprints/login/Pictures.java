/*
 * Helpers for the avatar test. writePng puts a real image file where the camera was asked to
 * write. waitForHeadUrl asks MineRequest.getUserInfo for the logged-in user until a head URL
 * appears, pausing 100 ms between tries through Deadline while waitUntil keeps the main looper
 * running. download fetches the avatar bytes with OkHttp, and isPng checks their signature.
 */
package com.sytarel.timeprints.login;

import android.text.TextUtils;

import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.UserInfoResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.sytarel.timeprints.AppTestSupport.waitUntil;

/** Pictures for the avatar tests: a photo on "disk", and the avatar the server ends up with. */
public final class Pictures {

    private Pictures() {
    }

    /** Writes a real PNG photo (a colour gradient) of the given size. */
    public static void writePng(File file, int width, int height) throws IOException {
        // Creates the parent directories so the file can be written even when the target directory
        // does not exist yet; the result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Red grows with x, green with y, and blue is fixed at 0x80. In a 600x400 image,
                // pixel (300, 200) gets red 300*255/600 = 127 and green 200*255/400 = 127, giving
                // 0x7F7F80. Since x < width, each channel stays at or below 254.
                image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | 0x80);
            }
        }
        ImageIO.write(image, "png", file);
    }

    /** The logged-in user's avatar URL as the server has it (getUserInfo), once it has one. */
    public static String waitForHeadUrl() {
        // At most 50 tries, with a 100 ms pause after each try that finds no URL.
        for (int i = 0; i < 50; i++) {
            AtomicReference<UserInfoResponse> reply = new AtomicReference<>();
            MineRequest.getUserInfo((int) UserDataManeger.getInstance().getUserInfo().getUserId(),
                    new MDBaseResponseCallBack<UserInfoResponse>() {
                        @Override
                        public void onError(Exception e) {
                            // On error an empty response is stored, so the wait ends and the URL
                            // check below decides whether to retry.
                            reply.set(new UserInfoResponse());
                        }

                        @Override
                        public void onResponse(UserInfoResponse response) {
                            reply.set(response);
                        }
                    });
            waitUntil(() -> reply.get() != null);
            if (!TextUtils.isEmpty(reply.get().getHeadURL())) {
                return reply.get().getHeadURL();
            }
            // Each pass makes a new Deadline 100 ms ahead and polls its passed method, so the
            // looper keeps running during the pause.
            waitUntil(new Deadline(100)::passed);
        }
        // Fails the test once all 50 tries have passed without a URL.
        throw new AssertionError("the server got no avatar");
    }

    /** True once the given milliseconds have passed (waitUntil keeps the main looper running meanwhile). */
    private static final class Deadline {
        private final long end;

        Deadline(long millis) {
            end = System.currentTimeMillis() + millis;
        }

        boolean passed() {
            // With >=, a Deadline of 0 ms has already passed.
            return System.currentTimeMillis() >= end;
        }
    }

    public static byte[] download(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Reads the whole body of a GET; an IOException goes up to the test.
            return response.body().bytes();
        }
    }

    public static boolean isPng(byte[] data) {
        // Checks the first four bytes of the PNG signature, 0x89 then "PNG", on data longer than 8
        // bytes.
        return data.length > 8 && data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
    }
}
