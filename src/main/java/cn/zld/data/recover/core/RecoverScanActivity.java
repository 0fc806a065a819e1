/*
 * Scans external storage for files of one kind and lists them so each can be opened, shared or
 * exported. initEventAndData reads the source and type extras, builds the list and runs scan on an
 * io thread; the sorted result goes to showFiles on the main thread. scan picks its start folders
 * from the source, and walk and matches read the source and type fields, which are set before the
 * scan starts. Row buttons lead to onFileAction; export copies into AppConfig.SAVE_PATH and, for a
 * user without VIP, spends one stored free use here and on the server. onDestroy disposes the
 * scan.
 */
package cn.zld.data.recover.core;

import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.BuyVipActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.http.DataManager;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPUserAccountNumUtil;

import config.AppConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import share.SystemShareUtils;

import storage.AndroidDataShareUtils;

import tools.FileTypeUtils;
import tools.VersionUtils;

import util.FileUtils;
import util.ToastUtils;

/**
 * The recovery scan screen of every home-tab entry (util.RecoverNavigator): it walks the folders of
 * the chosen source on external storage for files of the chosen type, lists them with a count, and
 * lets the user open, share or export one. Export needs a login, then VIP or a free recovery left.
 */
public class RecoverScanActivity extends BaseActivity {
    /**
     * Intent extra keys: the toolbar title, the source constant that picks where walking starts,
     * and the type constant that picks which extensions match.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_SOURCE = "key_source";
    public static final String KEY_TYPE = "key_type";

    /**
     * Any source other than these and SOURCE_ALL or SOURCE_OTHER, a missing extra included, is
     * scanned through ALBUM_DIRS, the fallback in dirsOf.
     */
    public static final String SOURCE_WX = "wx";
    public static final String SOURCE_QQ = "qq";
    public static final String SOURCE_ALBUM = "album";
    public static final String SOURCE_RECORDER = "recorder";
    /** Everywhere but the WeChat and QQ folders. */
    public static final String SOURCE_OTHER = "other";
    /**
     * SOURCE_ALL walks the whole storage root, chat folders included.
     */
    public static final String SOURCE_ALL = "all";

    /**
     * TYPE_ALL is also the value used when the type extra is missing; it matches any of the four
     * kinds.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PIC = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_DOC = 4;

    /**
     * Paths relative to the storage root; isChatDir also uses them as path suffixes.
     */
    private static final String[] WX_DIRS = {"tencent/MicroMsg", "Android/data/com.tencent.mm", "Pictures/WeiXin",
            "Download/WeiXin", "DCIM/WeiXin"};
    private static final String[] QQ_DIRS = {"tencent/QQfile_recv", "tencent/QQ_Images",
            "Android/data/com.tencent.mobileqq", "Pictures/QQ", "Download/QQ"};
    private static final String[] ALBUM_DIRS = {"DCIM", "Pictures", "Movies"};
    private static final String[] RECORDER_DIRS = {"Recordings", "Recorder", "Sounds", "MIUI/sound_recorder",
            "Music/Recordings"};
    /**
     * A directory reached at a depth above 12 is not listed, so the deepest files found lie
     * directly in depth-12 folders, the start folder being depth 0.
     */
    private static final int MAX_DEPTH = 12;

    public TextView tvCount;
    public TextView tvEmpty;
    public FileAdapter adapter;
    /**
     * Held so onDestroy can stop a scan still running when the screen closes.
     */
    public Disposable scanDisposable;
    /**
     * type and source are written on the main thread before the scan starts, then only read by
     * scan, walk and matches on the io thread.
     */
    public int type;
    public String source;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recover_scan;
    }

    @Override
    public void inject() {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initEventAndData() {
        source = getIntent().getStringExtra(KEY_SOURCE);
        type = getIntent().getIntExtra(KEY_TYPE, TYPE_ALL);
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText(getIntent().getStringExtra(KEY_TITLE));
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
        tvCount = findViewById(R.id.tv_scan_count);
        tvEmpty = findViewById(R.id.tv_scan_empty);
        RecyclerView rvFiles = findViewById(R.id.rv_scan_files);
        rvFiles.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileAdapter();
        rvFiles.setAdapter(adapter);

        // The scanning text stays until showFiles replaces it with the count.
        tvCount.setText("正在扫描...");
        tvEmpty.setVisibility(View.GONE);
        // The storage root is the start of every walk; the fixed folder lists are resolved under
        // it.
        File root = Environment.getExternalStorageDirectory();
        // An error during the scan is shown as an empty result, so the screen leaves the scanning
        // state either way.
        scanDisposable = Observable.fromCallable(() -> scan(root))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFiles, e -> showFiles(new ArrayList<>()));
    }

    public void showFiles(List<File> files) {
        // Runs on the main thread; the count text and the empty view both follow the size, e.g. 0
        // files shows "共找到 0 个文件" and the empty view.
        adapter.setList(files);
        tvCount.setText("共找到 " + files.size() + " 个文件");
        tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onFileAction(View view, File file) {
        // Drops a quick second tap, so one click cannot export or open twice.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_file_open:
                openFile(file);
                break;
            case R.id.tv_file_share:
                // As MainYzmActivity.shareFile: every listed type goes to the system share sheet.
                if (VersionUtils.isAndroidR() && file.getPath().contains("Android/data")) {
                    AndroidDataShareUtils.share(this, file.getPath());
                } else {
                    SystemShareUtils.shareFile(this, file);
                }
                break;
            case R.id.tv_file_export:
                exportFile(file);
                break;
        }
    }

    /** Login first, then VIP or a free recovery left; otherwise the login or purchase page. */
    public void exportFile(File file) {
        if (!SimplifyUtil.checkLogin()) {
            startActivity(AccountActivity.class);
            return;
        }
        // A missing count reads as 0, so no stored count means no free use.
        int freeNum = (int) SPUserAccountNumUtil.get("type_recover_free_num", 0);
        boolean vip = SimplifyUtil.checkIsGoh();
        // VIP users export without spending a use; others need at least one. Example: a non-VIP
        // user with 1 left exports, the count becomes 0, and the next export opens BuyVipActivity.
        if (!vip && freeNum <= 0) {
            startActivity(BuyVipActivity.class);
            return;
        }
        // The copy keeps the source file's name; an earlier export of the same name in SAVE_PATH
        // is overwritten.
        File target = new File(AppConfig.SAVE_PATH, file.getName());
        // The count is spent only after the copy succeeded, so a failed export costs nothing.
        if (!copy(file, target)) {
            ToastUtils.show("导出失败");
            return;
        }
        if (!vip) {
            // The local count drops at once; the server call that follows uses a BaseObserver with
            // a null view, so its errors show nothing to the user.
            SPUserAccountNumUtil.set("type_recover_free_num", freeNum - 1);
            // The server keeps the count too, so the next reload of the counts does not refill it.
            DataManager.getInstance().useAccountNum("type_recover_free_num")
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .subscribeWith(new BaseObserver<Object>(null) {
                        @Override
                        public void onNext(Object o) {
                        }
                    });
        }
        ToastUtils.show("已导出到 " + target.getAbsolutePath());
    }

    public void openFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(SystemShareUtils.getUri(this, file), SystemShareUtils.getMimeType(file.getPath()));
        // Lets the app picked in the chooser read the uri that SystemShareUtils builds for the
        // file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(intent, "打开方式"));
        } catch (Exception e) {
            ToastUtils.show("没有可以打开此文件的应用");
        }
    }

    public List<File> scan(File root) {
        List<File> found = new ArrayList<>();
        // For all and other the walk starts at the storage root; other differs only in that walk
        // skips chat folders.
        if (SOURCE_ALL.equals(source) || SOURCE_OTHER.equals(source)) {
            walk(root, found, 0);
        } else {
            // Folders from the list that do not exist on the device give a null from listFiles and
            // add nothing.
            for (String dir : dirsOf(source)) {
                walk(new File(root, dir), found, 0);
            }
        }
        // Newest first by last-modified time.
        Collections.sort(found, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return found;
    }

    private String[] dirsOf(String source) {
        if (SOURCE_WX.equals(source)) return WX_DIRS;
        if (SOURCE_QQ.equals(source)) return QQ_DIRS;
        if (SOURCE_RECORDER.equals(source)) return RECORDER_DIRS;
        return ALBUM_DIRS;
    }

    private void walk(File dir, List<File> found, int depth) {
        File[] children = dir.listFiles();
        // listFiles gives null for a missing, unreadable or non-directory path, which ends the
        // recursion on that branch.
        if (children == null || depth > MAX_DEPTH) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Only for SOURCE_OTHER is a whole chat folder subtree left out.
                if (!(SOURCE_OTHER.equals(source) && isChatDir(child))) {
                    walk(child, found, depth + 1);
                }
            } else if (matches(FileUtils.getExtension(child.getPath()))) {
                found.add(child);
            }
        }
    }

    /**
     * A directory counts as a chat folder when its path ends in one of the listed suffixes, e.g.
     * "/sdcard/tencent/MicroMsg" ends in "tencent/MicroMsg".
     */
    private boolean isChatDir(File dir) {
        String path = dir.getPath();
        for (String d : WX_DIRS) if (path.endsWith(d)) return true;
        for (String d : QQ_DIRS) if (path.endsWith(d)) return true;
        return false;
    }

    private boolean matches(String ext) {
        switch (type) {
            case TYPE_PIC:
                return FileTypeUtils.isImage(ext);
            case TYPE_VIDEO:
                return FileTypeUtils.isVideo(ext);
            case TYPE_AUDIO:
                return FileTypeUtils.isAudio(ext);
            case TYPE_DOC:
                return FileTypeUtils.isDocument(ext);
            default:
                return FileTypeUtils.isImage(ext) || FileTypeUtils.isVideo(ext)
                        || FileTypeUtils.isAudio(ext) || FileTypeUtils.isDocument(ext);
        }
    }

    private static boolean copy(File from, File to) {
        // The parent folder is created first; if that fails, FileOutputStream throws and the
        // method returns false.
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the source.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // Any read or write failure gives false, so exportFile shows its failure toast and
            // keeps the count.
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first keeps a late scan result from reaching showFiles after the screen is
        // gone.
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so row taps reach onFileAction of this activity.
     */
    public class FileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
        public FileAdapter() {
            super(R.layout.item_recover_file);
        }

        @Override
        protected void convert(BaseViewHolder holder, File file) {
            holder.setText(R.id.tv_file_name, file.getName());
            // The second line shows the file size formatted for the device locale, then the folder
            // path.
            holder.setText(R.id.tv_file_info, Formatter.formatFileSize(getContext(), file.length())
                    + "  " + file.getParent());
            // Own listeners: BRVAH's child-click needs a newer RecyclerView than the build has.
            for (int id : new int[]{R.id.tv_file_open, R.id.tv_file_share, R.id.tv_file_export}) {
                // Each bind sets fresh listeners holding the row's current file, so a recycled row
                // acts on the file it now shows.
                holder.getView(id).setOnClickListener(v -> onFileAction(v, file));
            }
        }
    }
}
