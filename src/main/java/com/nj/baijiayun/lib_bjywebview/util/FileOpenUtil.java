package com.nj.baijiayun.lib_bjywebview.util;

import android.os.Bundle;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Opens a downloaded document in an X5 reader view.
 */
public class FileOpenUtil {
    /** The file name's extension picks the reader; nothing opens when the reader lacks it. */
    public static boolean openFile(String filePath, String fileName, TbsReaderView readerView) {
        // "report.pdf" gives "pdf"; a name with no dot is taken whole as the extension.
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1);
        // When the reader cannot take this type, nothing is opened and the file stays as it is.
        if (!readerView.preOpen(extension, false)) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, filePath);
        // The reader's temporary files go in the document's own folder.
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, new File(filePath).getParent());
        readerView.openFile(bundle);
        return true;
    }
}
