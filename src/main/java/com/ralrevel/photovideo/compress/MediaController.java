package com.ralrevel.photovideo.compress;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMuxer;

import com.ralrevel.photovideo.utils.CommonUtils;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Writes a video into a new mp4 under CommonUtils.VIDEOPHOTO_CACHE (cachedFile): its tracks are
 * copied sample by sample with MediaExtractor and MediaMuxer, without re-encoding.
 */
public class MediaController {

    public static File cachedFile;

    private static MediaController mInstance;

    public static MediaController getInstance() {
        if (mInstance == null) {
            synchronized (MediaController.class) {
                if (mInstance == null) {
                    mInstance = new MediaController();
                }
            }
        }
        return mInstance;
    }

    public boolean convertVideo(String path) {
        // Long.MAX_VALUE means no sample is past the end, so every sample is copied.
        return convertVideo(path, Long.MAX_VALUE);
    }

    /**
     * Samples after endUs (microseconds) are left out. Returns false when the video cannot be read
     * or written.
     */
    public boolean convertVideo(String path, long endUs) {
        // Each call points cachedFile at a new timestamped name. The field then holds the latest
        // output, even when the conversion returns false.
        cachedFile = new File(CommonUtils.VIDEOPHOTO_CACHE + "VID_" + System.currentTimeMillis() + ".mp4");
        // The muxer cannot open a file in a missing directory. The result of mkdirs is ignored
        // when the directories already exist.
        cachedFile.getParentFile().mkdirs();
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            MediaMuxer muxer = new MediaMuxer(cachedFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                // Tracks are added in extractor order, so muxer track i is extractor track i.
                // writeSampleData below relies on this by passing i for both.
                muxer.addTrack(extractor.getTrackFormat(i));
            }
            // start must come after every addTrack, because tracks cannot be added once the muxer
            // has started.
            muxer.start();
            // Every sample has to fit in this 1 MiB buffer.
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // One track at a time; the muxer interleaves them by time.
            for (int i = 0; i < trackCount; i++) {
                extractor.selectTrack(i);
                buffer.clear();
                // readSampleData returns -1 at the end of the track. The first sample later than
                // endUs also ends this track.
                while ((info.size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= endUs) {
                    info.offset = 0;
                    info.presentationTimeUs = extractor.getSampleTime();
                    info.flags = extractor.getSampleFlags();
                    muxer.writeSampleData(i, buffer, info);
                    extractor.advance();
                    buffer.clear();
                }
                // Unselected so the next track is read on its own.
                extractor.unselectTrack(i);
            }
            muxer.stop();
            muxer.release();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            extractor.release();
        }
    }
}
