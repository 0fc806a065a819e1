package cn.zld.data.http.core.bean.other;

import java.io.Serializable;

/**
 * A picture job: the source picture, the processed result, an optional text, and the job type.
 */
public class PicBean implements Serializable {
    private String srcPicPath;
    private String opPicPath;
    private String content;
    private int type;

    public PicBean(String srcPicPath, String opPicPath, String content, int type) {
        this.srcPicPath = srcPicPath;
        this.opPicPath = opPicPath;
        this.content = content;
        this.type = type;
    }

    public String getSrcPicPath() {
        return srcPicPath;
    }

    public String getOpPicPath() {
        return opPicPath;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
