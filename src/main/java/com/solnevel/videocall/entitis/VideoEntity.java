package com.solnevel.videocall.entitis;

/**
 * A video file from the media store: its file name and full path.
 */
public class VideoEntity {
    private String mName;
    private String mPath;

    public VideoEntity(String name, String path) {
        mName = name;
        mPath = path;
    }

    /**
     * The cutter opens the video at this path; ActivityListVideo passes it on.
     */
    public String getPath() {
        return mPath;
    }
}
