package cn.zld.data.http.core.bean.picture;

/**
 * The processing service's answer: the resulting picture, Base64 encoded.
 */
public class PicProcessBean {

    private String image;

    public String getImage() {
        return image;
    }

}
