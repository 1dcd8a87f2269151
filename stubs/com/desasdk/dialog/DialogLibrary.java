// Stand-in for DesaSDK's library dialog: lists the photos in the app's saved folder.
package com.desasdk.dialog;

import com.desasdk.controller.FileController;
import com.desasdk.dialog.browser.DialogMediaBrowser;
import com.desasdk.util.DialogUtils;

import java.io.File;

public class DialogLibrary extends DialogFileList {
    @Override
    protected String getTitle() {
        return "Saved photos";
    }

    @Override
    protected String getEmptyText() {
        return "No saved photos";
    }

    @Override
    protected File[] getFolders() {
        String path = FileController.getSavedLocation(requireContext());
        return path == null ? new File[0] : new File[]{new File(path)};
    }

    @Override
    protected void onFileClick(File file) {
        String tag = DialogMediaBrowser.class.getSimpleName();
        if (DialogUtils.enableShowDialogFragment(getParentFragmentManager(), tag))
            new DialogMediaBrowser(file).show(getParentFragmentManager(), tag);
    }
}
