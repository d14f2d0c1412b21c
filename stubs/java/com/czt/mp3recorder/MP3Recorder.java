// Stands in for the MP3 recorder library (the microphone is a device, not rebuilt): start opens the
// file, stop fills it with silent MP3 frames (MPEG-1 layer III, 32 kbit/s, 32 kHz, mono: 144
// bytes per 36 ms) for the time recorded, so a recording under 36 ms stays empty.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    private static final int FRAME_MILLIS = 36;
    private static final byte[] FRAME = new byte[144];

    static {
        FRAME[0] = (byte) 0xFF;
        FRAME[1] = (byte) 0xFB;
        FRAME[2] = (byte) 0x18;
        FRAME[3] = (byte) 0xC4;
    }

    private File recordFile;
    private FileOutputStream out;
    private long startMillis;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    public void setRecordFile(File recordFile) {
        this.recordFile = recordFile;
    }

    public void start() throws IOException {
        if (out != null) {
            return;
        }
        out = new FileOutputStream(recordFile);
        startMillis = System.currentTimeMillis();
    }

    public void stop() {
        if (out == null) {
            return;
        }
        try {
            for (long n = (System.currentTimeMillis() - startMillis) / FRAME_MILLIS; n > 0; n--) {
                out.write(FRAME);
            }
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        out = null;
    }
}
