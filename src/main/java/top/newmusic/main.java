package top.newmusic;

import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import me.evvedor.slidemenu.SlideMenu;

/**
 * The main screen, opened when the splash's countdown ends. It runs the screens that nothing else
 * starts inside itself, each an embedded activity whose window goes into a zone of R.layout.main:
 * the tabbed feed in the middle, leftmenu and rightmenu on the two sides of menu, and NewMusicMenu
 * in menuPanel. drawer is menuPanel under the name that the feed's action bar buttons open and
 * close it by.
 */
public class main extends allactivity implements DialogInterface.OnShowListener {
    static SlideMenu menu, menuPanel, drawer;
    static SwipeRefreshLayout refreshLayout;
    static Dialog updateDialog;
    private LocalActivityManager screens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        menu = (SlideMenu) findViewById(R.id.menu);
        menu.setInterpolator(MenuEffectSelectListener.toInterpolator(config.menuEffect));
        menuPanel = (SlideMenu) findViewById(R.id.menuPanel);
        drawer = menuPanel;
        // The feed's category list starts this spinner as main.refreshLayout and stops it as
        // SwipeyFragment.mainSwipeLayout. Only code refreshes it, so pulling is off.
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        SwipeyFragment.mainSwipeLayout = refreshLayout;
        refreshLayout.setEnabled(false);
        config.setRefreshColors(refreshLayout);

        screens = new LocalActivityManager(this, true);
        screens.dispatchCreate(savedInstanceState);
        show(R.id.feedZone, SwipeyActivity.class);
        show(R.id.leftMenuZone, leftmenu.class);
        show(R.id.rightMenuZone, rightmenu.class);
        show(R.id.menuPanelZone, NewMusicMenu.class);

        updateDialog = new Dialog(this);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.updatedialog);
        updateDialog.findViewById(R.id.btnDownloadApk).setOnClickListener(new DownloadApkListener(this));
        updateDialog.findViewById(R.id.btnDismissUpdate).setOnClickListener(new UpdateDismissListener(this));
        updateDialog.setOnShowListener(this);

        // The remote settings restyle the feed's action bar and may show updateDialog.
        SettingsLoader settingsLoader = new SettingsLoader();
        settingsLoader.setLayout(SwipeyActivity.actionBar);
        settingsLoader.setTitleView(SwipeyActivity.titleView);
        settingsLoader.setColorTarget(SwipeyActivity.drawerIcon);
        settingsLoader.start();
    }

    private void show(int zone, Class<?> screen) {
        Window window = screens.startActivity(screen.getSimpleName(), new Intent(this, screen));
        ((ViewGroup) findViewById(zone)).addView(window.getDecorView());
    }

    /** The back end's description of the new version is only known once the settings load. */
    @Override
    public void onShow(DialogInterface dialog) {
        ((TextView) updateDialog.findViewById(R.id.txtNewVersion)).setText(config.newVersionDescription);
    }

    @Override
    protected void onResume() {
        // The screens resume first, so that config.currentActivity ends on this one.
        screens.dispatchResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        screens.dispatchPause(isFinishing());
    }

    @Override
    protected void onStop() {
        super.onStop();
        screens.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        screens.dispatchDestroy(isFinishing());
    }
}
