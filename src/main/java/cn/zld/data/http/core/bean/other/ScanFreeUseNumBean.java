/*
 * Gson fills the four counts from config/scanFreeNum, one int each for pictures, video, audio and
 * documents. A key missing from the JSON leaves its count at 0.
 */
package cn.zld.data.http.core.bean.other;

/**
 * The scan config: free uses of each scan function.
 */
public class ScanFreeUseNumBean {

    private int pic_free_num;
    private int video_free_num;
    private int audio_free_num;
    private int doc_free_num;

    public int getPic_free_num() {
        return pic_free_num;
    }

    public int getVideo_free_num() {
        return video_free_num;
    }

    public int getAudio_free_num() {
        return audio_free_num;
    }

    public int getDoc_free_num() {
        return doc_free_num;
    }

}
