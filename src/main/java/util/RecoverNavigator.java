/*
 * Maps each home-tab entry point to one fixed pair of a source constant and a type constant, then
 * opens RecoverScanActivity with that pair. Every public method forwards to the private start,
 * which builds one explicit Intent holding the caller's label as the title plus the chosen source
 * and type, and launches it from the given activity. Of the caller's arguments, only act and label
 * reach the Intent. The per-source methods each name one source for one type, and the methods
 * ending in Scan use SOURCE_ALL for one type.
 */
package util;

import android.content.Intent;

import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.recover.core.RecoverScanActivity;

/**
 * Opens the recovery scan screen for each home-tab entry: a source (folders) and a file type.
 * The page status and scan mode the callers pass describe the home page's layout; the one scan
 * screen does not vary by them.
 */
public class RecoverNavigator {

    /**
     * The picture entries differ only in the source constant. The video, doc and audio groups
     * below follow the same shape with their own type constant.
     */
    public static void startWxPic(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_WX, RecoverScanActivity.TYPE_PIC);
    }

    public static void startQqPic(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_QQ, RecoverScanActivity.TYPE_PIC);
    }

    public static void startAlbumPic(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_ALBUM, RecoverScanActivity.TYPE_PIC);
    }

    public static void startWxVideo(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_WX, RecoverScanActivity.TYPE_VIDEO);
    }

    public static void startQqVideo(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_QQ, RecoverScanActivity.TYPE_VIDEO);
    }

    public static void startAlbumVideo(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_ALBUM, RecoverScanActivity.TYPE_VIDEO);
    }

    public static void startWxDoc(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_WX, RecoverScanActivity.TYPE_DOC);
    }

    public static void startQqDoc(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_QQ, RecoverScanActivity.TYPE_DOC);
    }

    public static void startOtherDoc(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_OTHER, RecoverScanActivity.TYPE_DOC);
    }

    public static void startWxAudio(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_WX, RecoverScanActivity.TYPE_AUDIO);
    }

    public static void startQqAudio(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_QQ, RecoverScanActivity.TYPE_AUDIO);
    }

    /**
     * SOURCE_RECORDER appears only with TYPE_AUDIO in this class. SOURCE_OTHER appears with
     * TYPE_DOC and TYPE_AUDIO only.
     */
    public static void startRecorderAudio(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_RECORDER, RecoverScanActivity.TYPE_AUDIO);
    }

    public static void startOtherAudio(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_OTHER, RecoverScanActivity.TYPE_AUDIO);
    }

    /**
     * Each entry ending in Scan pairs SOURCE_ALL with a single type, so the scan screen searches
     * every folder but for that file type alone.
     */
    public static void startAudioScan(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_ALL, RecoverScanActivity.TYPE_AUDIO);
    }

    public static void startDocScan(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_ALL, RecoverScanActivity.TYPE_DOC);
    }

    public static void startPicScan(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_ALL, RecoverScanActivity.TYPE_PIC);
    }

    public static void startVideoScan(BaseActivity act, int status, String label, int scanMode) {
        start(act, label, RecoverScanActivity.SOURCE_ALL, RecoverScanActivity.TYPE_VIDEO);
    }

    /** The main entry: every folder, every recoverable type. {@code source} names the entry point. */
    public static void startMainScan(BaseActivity act, int status, String label, int scanMode, String source) {
        // This is the one caller of TYPE_ALL. The extra source string is not written into the
        // Intent, so the scan screen cannot tell entry points apart through it.
        start(act, label, RecoverScanActivity.SOURCE_ALL, RecoverScanActivity.TYPE_ALL);
    }

    /**
     * Every public entry funnels through here, so the target screen and the three extra keys are
     * set in one place. No flags are added, so this is a standard launch from act.
     */
    private static void start(BaseActivity act, String label, String source, int type) {
        Intent intent = new Intent(act, RecoverScanActivity.class);
        intent.putExtra(RecoverScanActivity.KEY_TITLE, label);
        // source is put as a String and type as an int, so the scan screen has to read them with
        // getStringExtra and getIntExtra to get them back.
        intent.putExtra(RecoverScanActivity.KEY_SOURCE, source);
        intent.putExtra(RecoverScanActivity.KEY_TYPE, type);
        act.startActivity(intent);
    }
}
