/*
 * Builds a map from user number to report item out of three parallel string-array extras, then
 * shows the first item built in a WebView. The user can switch to another item through a user-list
 * dialog or share the current one through a ShareDialog. currentItem is the state that both
 * dialogs and showReport work on. The share listener is a static field set before the activity
 * starts, so every instance uses the same one.
 */
package com.baijiayun.groupclassui.expression;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.groupclassui.InteractiveClassUI;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.dialog.ShareDialog;
import com.baijiayun.groupclassui.dialog.ShareUserListDialog;
import com.baijiayun.groupclassui.model.ShareExpReportListModel;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The expression reports of a class: one student's report shown at a time (extras "url", the
 * report page, and the parallel arrays "userNumbers", "userNames", "expUrls"), another student
 * picked from the list, and the report shared through the app's share listener.
 */
public class ExpressionReportingAvtivity extends AppCompatActivity {
    /**
     * Static, so it outlives any one instance; if it was never set, the ShareDialog receives null.
     */
    private static InteractiveClassUI.OnShareListener shareListener;

    /**
     * Keyed by user number, and each value is a one-element array; a repeated number replaces the
     * earlier entry.
     */
    private final ConcurrentHashMap<String, ShareExpReportListModel.ExpReportListItem[]> reports = new ConcurrentHashMap<>();
    private ShareExpReportListModel.ExpReportListItem currentItem;
    private String url;
    private WebView webView;

    public static void setShareListener(InteractiveClassUI.OnShareListener listener) {
        shareListener = listener;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.BaseAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjy_group_activity_expression_report);
        // This url goes only to the share dialog as the link; the WebView loads each item's expUrl
        // instead.
        url = getIntent().getStringExtra("url");
        String[] numbers = getIntent().getStringArrayExtra("userNumbers");
        String[] names = getIntent().getStringArrayExtra("userNames");
        String[] expUrls = getIntent().getStringArrayExtra("expUrls");
        if (numbers != null && names != null && expUrls != null) {
            // The loop stops at the shortest array, so 3 numbers, 3 names and 2 urls give 2 items.
            // If any array is null, no items are built, nothing loads and the share button does
            // nothing.
            for (int i = 0; i < numbers.length && i < names.length && i < expUrls.length; i++) {
                ShareExpReportListModel.ExpReportListItem item = new ShareExpReportListModel.ExpReportListItem();
                item.userNumber = numbers[i];
                item.userName = names[i];
                item.expUrl = expUrls[i];
                reports.put(item.userNumber, new ShareExpReportListModel.ExpReportListItem[]{item});
                // The first item built is shown first; a later duplicate number replaces the map
                // entry but not this choice.
                if (currentItem == null) {
                    currentItem = item;
                }
            }
        }
        webView = findViewById(R.id.exp_report_web);
        showReport();
        findViewById(R.id.exp_report_close).setOnClickListener(v -> finish());
        findViewById(R.id.exp_report_share).setOnClickListener(v -> {
            if (currentItem != null) {
                new ShareDialog(this, shareListener).setCurrLinkUrl(url).setExpReportItem(currentItem).show();
            }
        });
        // Picking a user looks the number up in the map and, if it is found, switches the current
        // item and reloads the WebView; an unknown number leaves the page as it is.
        findViewById(R.id.exp_report_users).setOnClickListener(v -> new ShareUserListDialog(this, userNumber -> {
            ShareExpReportListModel.ExpReportListItem[] items = reports.get(userNumber);
            if (items != null && items.length > 0) {
                currentItem = items[0];
                showReport();
            }
        }).setAllUser(reports).setCurrUserItem(currentItem).show());
    }

    /**
     * Does nothing while no item exists.
     */
    private void showReport() {
        if (currentItem != null) {
            webView.loadUrl(currentItem.expUrl);
        }
    }
}
