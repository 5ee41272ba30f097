/*
 * Groups static handlers named after the five BottomSheetListener callbacks; each takes the
 * listener and has an empty body, so calling it has no effect.
 */
package app.util;

public final class BottomSheetActions {

    public static void handleRename(DialogUtil.BottomSheetListener listener){
    }
    public static void handleOpenInOther(DialogUtil.BottomSheetListener listener){
    }
    public static void handleWechat(DialogUtil.BottomSheetListener listener){
    }
    public static void handleDelete(DialogUtil.BottomSheetListener listener){
    }
    public static void handleDownload(DialogUtil.BottomSheetListener listener){
    }
}
