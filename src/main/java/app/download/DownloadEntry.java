/*
 * Mutable record of one download: title, URL, file path and size are fixed, while timestamp,
 * progress, pause flag and description can change.
 */
package app.download;

public final class DownloadEntry {
    public final String url;
    public long timestamp;
    public final String filePath;
    /**
     * Both progress fields start at -1 until something assigns them.
     */
    public int progress = -1;
    public int lastProgress = -1;
    public boolean paused = false;
    public final String title;
    public final int size;
    public String descricao = "";

    public DownloadEntry(String title, long timestamp, String url, String filePath, int size) {
        this.title = title;
        this.timestamp = timestamp;
        this.url = url;
        this.filePath = filePath;
        this.size = size;
    }
}
