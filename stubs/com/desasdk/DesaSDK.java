// Stand-in for DesaSDK's entry points: screen setup, drawer menu, permissions and the exit question.
package com.desasdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.desasdk.adapter.MenuAdapter;
import com.desasdk.callback.OnMenuCreateListener;
import com.desasdk.callback.OnRequestPermissionsListener;
import com.desasdk.callback.OnUpdateUIListener;
import com.desasdk.controller.AppController;
import com.desasdk.helper.PopupViewHelper;
import com.desasdk.model.MenuInfo;
import com.desasdk.view.ViewBuilder;
import com.desasdk.view.popup.PopupView;

import java.util.ArrayList;

public class DesaSDK {
    private static final String[] COLOR_NAMES = {"Blue", "Red", "Green", "Purple", "Orange"};
    private static final int[] COLORS = {0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFF8E24AA, 0xFFFB8C00};
    private static final String[] THEME_NAMES = {"Light", "Dark"};

    public static void setupScreen(Activity activity, int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void initMenu(Activity activity, RelativeLayout layoutLeft, String headerText, String developerName,
                                OnUpdateUIListener onUpdateUIListener, OnMenuCreateListener onMenuCreateListener) {
        RecyclerView rv = findRecyclerView(layoutLeft);
        if (headerText != null && rv.getParent() instanceof RelativeLayout) {
            TextView header = ViewBuilder.text(activity, headerText, 20);
            int padding = ViewBuilder.dp(activity, 16);
            header.setPadding(padding, padding, padding, padding);
            header.setId(View.generateViewId());
            ((RelativeLayout) rv.getParent()).addView(header);
            ((RelativeLayout.LayoutParams) rv.getLayoutParams()).addRule(RelativeLayout.BELOW, header.getId());
        }
        ArrayList<MenuInfo> list = new ArrayList<>();
        list.add(new MenuInfo(MenuInfo.ID_COLOR, "Main colour"));
        list.add(new MenuInfo(MenuInfo.ID_THEME, "Theme"));
        list.add(new MenuInfo(MenuInfo.ID_ABOUT, "About"));
        MenuAdapter[] holder = new MenuAdapter[1];
        holder[0] = new MenuAdapter(list, position -> {
            if (onMenuCreateListener != null)
                onMenuCreateListener.onItemClick(position, list, holder[0]);
            switch (list.get(position).getId()) {
                case MenuInfo.ID_COLOR:
                    choose(activity, "Main colour", COLOR_NAMES, COLORS, which -> {
                        AppController.setAppMainColor(activity, COLORS[which]);
                        if (onUpdateUIListener != null)
                            onUpdateUIListener.onColorChanged(COLORS[which]);
                    });
                    break;
                case MenuInfo.ID_THEME:
                    choose(activity, "Theme", THEME_NAMES, null, which -> {
                        if (onUpdateUIListener != null)
                            onUpdateUIListener.onThemeChanged(which);
                    });
                    break;
                case MenuInfo.ID_ABOUT:
                    PopupViewHelper.showMessage(activity, activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                            + "\nDeveloped by " + developerName);
                    break;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(holder[0]);
        if (onMenuCreateListener != null)
            onMenuCreateListener.onCreated(list, holder[0]);
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView)
                return (RecyclerView) child;
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    private interface OnChoiceListener {
        void onChoice(int which);
    }

    // A plain dialog with one Button per choice, so each choice can be found by its text.
    private static void choose(Activity activity, String title, String[] names, int[] colors, OnChoiceListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = dialog.getContext();
        LinearLayout root = ViewBuilder.column(context);
        root.addView(ViewBuilder.text(context, title, 18));
        for (int i = 0; i < names.length; i++) {
            int which = i;
            Button button = ViewBuilder.button(context, names[i], v -> {
                dialog.dismiss();
                listener.onChoice(which);
            });
            if (colors != null)
                button.setTextColor(colors[i]);
            root.addView(button);
        }
        dialog.setContentView(root);
        dialog.show();
    }

    public static void requestPermissions(Activity activity, FragmentManager fm, String explanation, boolean isShowExplanation,
                                          String[] permissions, OnRequestPermissionsListener listener) {
        if (allGranted(activity, permissions)) {
            listener.onAllPermissionGranted(true);
            return;
        }
        if (isShowExplanation && explanation != null && !explanation.isEmpty())
            Toast.makeText(activity, explanation, Toast.LENGTH_LONG).show();
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.listener = listener;
        fm.beginTransaction().add(fragment, PermissionFragment.class.getSimpleName()).commitNowAllowingStateLoss();
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    // Headless fragment that asks for the permissions once, reports, and removes itself.
    public static class PermissionFragment extends Fragment {
        private String[] permissions;
        private OnRequestPermissionsListener listener;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    boolean granted = permissions != null && allGranted(requireContext(), permissions);
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    if (listener != null)
                        listener.onAllPermissionGranted(granted);
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || listener == null)
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else
                launcher.launch(permissions);
        }
    }

    public static void confirmExit(Activity activity) {
        PopupView popupView = new PopupView(activity);
        popupView.show();
        popupView.setDone("Exit the app?", "No", "Yes", v -> {
            popupView.dismiss();
            activity.finish();
        });
    }
}
