package cn.zld.data.http.core.bean.main;

/**
 * When ads of a position may show (start config).
 */
public class GetAdTimePeriodConfigBean {

    private String position;

    public String getPosition() {
        return position;
    }

}
