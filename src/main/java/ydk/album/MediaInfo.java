package ydk.album;

/**
 * A picked video as sent to JS: path, duration in ms, thumbnail path and size in KB.
 */
public class MediaInfo {
    private String filePath;
    private long duration;
    private String thumbnailPath;
    private long size;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
