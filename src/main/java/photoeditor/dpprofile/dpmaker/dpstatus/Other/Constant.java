package photoeditor.dpprofile.dpmaker.dpstatus.Other;

/**
 * Choices carried from Frames to the editor: the category that was opened and the drawable id of
 * the frame that was tapped.
 */
public class Constant {
    /**
     * Plain statics: they are back to 0 when the process starts again.
     */
    public static int frameCategory;
    public static int frameResId;
}
