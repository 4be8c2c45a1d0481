/*
 * Pairs a server folder with a file name. getFileName joins them into the path that gets turned
 * into a URL, and getTitle derives the text shown in lists.
 */
package calvera.jushi.ship.util.video;

/**
 * A video file of the media server, named like "10.守株待兔.mp4".
 */
public class VideoEntity {
    private final String folder;
    private final String name;

    public VideoEntity(String folder, String name) {
        this.folder = folder;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The path on the media server, as VideoRepository.getUrl takes it.
     */
    public String getFileName() {
        return folder + "/" + name;
    }

    /**
     * The name without its number prefix and extension: "10.守株待兔.mp4" gives "守株待兔".
     */
    public String getTitle() {
        // For "10.守株待兔.mp4", start is 3 and end is 7, giving "守株待兔". With one dot, as in "a.mp4",
        // start 2 is not below end 1, and with no dot end is -1, so both return the whole name.
        int start = name.indexOf('.') + 1;
        int end = name.lastIndexOf('.');
        return end > start ? name.substring(start, end) : name;
    }
}
