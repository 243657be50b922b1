package flc.ast;

import java.io.File;
import java.nio.file.Files;

/** Reads one pixel of an edited video with ffmpeg. */
final class Pixels {

    /** The colour 0xRRGGBB at (x, y) of the frame shown at the given second. */
    static int at(String video, int second, int x, int y) throws Exception {
        File pixel = new File(video + ".rgb");
        Videos.run("ffmpeg", "-y", "-v", "error", "-ss", String.valueOf(second), "-i", video, "-frames:v", "1",
                "-vf", "format=rgb24,crop=1:1:" + x + ":" + y, "-f", "rawvideo", pixel.getPath());
        byte[] rgb = Files.readAllBytes(pixel.toPath());
        return (rgb[0] & 0xFF) << 16 | (rgb[1] & 0xFF) << 8 | rgb[2] & 0xFF;
    }

    /** Whether two colours differ by at most 12 in every channel. */
    static boolean near(int colour, int other) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((colour >> shift & 0xFF) - (other >> shift & 0xFF)) > 12) {
                return false;
            }
        }
        return true;
    }

    private Pixels() {
    }
}
