/*
 * Checks under Robolectric that each overload of z$$ExternalSyntheticApiModelOutline0.m puts its
 * arguments into the Android object it builds or changes: a notification channel, Exif readers
 * from a stream and from a descriptor, a key spec builder, and decode options.
 */
package com.g.gysdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.ExifInterface;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.system.Os;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExternalSyntheticApiModelOutline0Test.ShadowOsDup.class)
public class ExternalSyntheticApiModelOutline0Test {
    /**
     * Host stand-in: Robolectric leaves Os.dup unimplemented (it returns null); this hands back a
     * descriptor of the same open file.
     */
    @Implements(Os.class)
    public static class ShadowOsDup {
        @Implementation
        protected static FileDescriptor dup(FileDescriptor fd) {
            // Handing back the argument itself means the code under test reads the very descriptor
            // the test opened, which the try-with-resources block then closes once.
            return fd;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void notificationChannelKeepsIdNameAndImportance() {
        NotificationChannel channel =
                z$$ExternalSyntheticApiModelOutline0.m("push", "Push", NotificationManager.IMPORTANCE_HIGH);

        assertEquals("push", channel.getId());
        assertEquals("Push", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    }

    @Test
    public void exifReadsJpegSizeFromStreamAndFileDescriptor() throws Exception {
        File jpeg = folder.newFile("small.jpg");
        // ImageIO runs on the host JVM, outside the Android API, and writes a 7 by 3 JPEG whose
        // width and height the Exif readers must report.
        ImageIO.write(new BufferedImage(7, 3, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);

        try (InputStream in = new FileInputStream(jpeg)) {
            assertSize(z$$ExternalSyntheticApiModelOutline0.m(in));
        }
        // A fresh stream is opened because the earlier one was read and closed; its descriptor
        // starts at the file's first byte.
        try (FileInputStream in = new FileInputStream(jpeg)) {
            assertSize(z$$ExternalSyntheticApiModelOutline0.m(in.getFD()));
        }
    }

    private static void assertSize(ExifInterface exif) {
        // The default 0 makes a missing tag fail as a wrong value instead of throwing.
        assertEquals(7, exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0));
        assertEquals(3, exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0));
    }

    @Test
    public void keyGenSpecKeepsAliasAndPurposes() {
        // Two purpose bits are set, so the spec must keep the combined mask.
        int purposes = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT;

        KeyGenParameterSpec spec = z$$ExternalSyntheticApiModelOutline0.m("gy_key", purposes).build();

        assertEquals("gy_key", spec.getKeystoreAlias());
        assertEquals(purposes, spec.getPurposes());
    }

    @Test
    public void decodeOptionsGetPreferredColorSpace() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace displayP3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);

        // The call's result is ignored; the test checks that the options object itself was
        // changed, and assertSame demands the same ColorSpace instance.
        z$$ExternalSyntheticApiModelOutline0.m(options, displayP3);

        assertSame(displayP3, options.inPreferredColorSpace);
    }
}
