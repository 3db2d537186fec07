package gameserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

/**
 * Stand-in for the game's server (not part of the app; used by the tests and the start command):
 * the placeholder files it serves. Pictures are small solid-colour images, pages are plain HTML,
 * clips are a few bytes of text, and a model's data archive is a zip made with zip4j and encrypted
 * with the password the app derives.
 */
final class Placeholders {

    private Placeholders() {
    }

    /** A 96x64 picture of one colour picked from the name, so different pictures look different. */
    static byte[] picture(String name, String format) throws IOException {
        int hash = name.hashCode();
        Color colour = new Color(64 + (hash & 0x7f), 64 + ((hash >> 8) & 0x7f), 64 + ((hash >> 16) & 0x7f));
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** A plain page with a title and one paragraph. */
    static byte[] page(String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** A placeholder clip: a few bytes naming the clip (no real video). */
    static byte[] clip(String name) {
        return ("placeholder clip " + name).getBytes(StandardCharsets.UTF_8);
    }

    /** The update package: placeholder bytes, not an installable APK. */
    static byte[] apk(int version) {
        byte[] bytes = new byte[4096];
        byte[] label = ("placeholder update package, version " + version).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(label, 0, bytes, 0, label.length);
        return bytes;
    }

    /** A zip of the given entries, each deflated and encrypted (standard zip encryption) with password. */
    static byte[] archive(Map<String, byte[]> entries, String password) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(bytes);
        try {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                ZipParameters parameters = new ZipParameters();
                parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
                parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
                parameters.setEncryptFiles(true);
                parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
                parameters.setPassword(password);
                parameters.setSourceExternalStream(true);
                parameters.setFileNameInZip(entry.getKey());
                out.putNextEntry(null, parameters);
                out.write(entry.getValue());
                out.closeEntry();
            }
            out.finish();
        } catch (ZipException e) {
            throw new IOException(e);
        }
        out.close();
        return bytes.toByteArray();
    }
}
