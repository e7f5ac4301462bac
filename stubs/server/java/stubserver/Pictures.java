package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend: the pictures it serves. The login captcha is drawn as
 * seven-segment digits with noise lines (strokes only, so no font is needed on a headless JVM);
 * static/NAME.png answers a plain placeholder in a colour taken from the name, static/NAME.html a
 * plain page.
 */
final class Pictures {

    /** Segments a..g of the digits 0-9, bit 0 = a (top) ... bit 6 = g (middle). */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static {
        System.setProperty("java.awt.headless", "true");
    }

    static byte[] captcha(String digits, Random random) {
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, 120, 44);
        g.setStroke(new BasicStroke(1f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        g.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (int i = 0; i < digits.length(); i++) {
            int x = 14 + i * 26 + random.nextInt(4), y = 8 + random.nextInt(5), w = 14, h = 26;
            int s = SEGMENTS[digits.charAt(i) - '0'];
            g.setColor(new Color(random.nextInt(90), random.nextInt(90), 60 + random.nextInt(120)));
            int[][] lines = {{x, y, x + w, y}, {x + w, y, x + w, y + h / 2}, {x + w, y + h / 2, x + w, y + h},
                    {x, y + h, x + w, y + h}, {x, y + h / 2, x, y + h}, {x, y, x, y + h / 2}, {x, y + h / 2, x + w, y + h / 2}};
            for (int k = 0; k < 7; k++) {
                if ((s & (1 << k)) != 0) {
                    g.drawLine(lines[k][0], lines[k][1], lines[k][2], lines[k][3]);
                }
            }
        }
        g.dispose();
        return png(image);
    }

    static Reply staticFile(Call call) {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xFF) / 255f, 0.35f, 0.9f));
            g.fillRect(0, 0, 320, 160);
            g.dispose();
            return Reply.bytes("image/png", png(image));
        }
        if (name.endsWith(".html")) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>消防考证</title></head>"
                    + "<body><h3>消防考证</h3><p>" + name + "</p></body></html>";
            return Reply.bytes("text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        return Reply.json(404, Collections.singletonMap("error", "no such file: " + name));
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
