package cn.zld.data.http.core.bean.main;

/**
 * When ads of a position may show (start config).
 */
public class GetAdTimePeriodConfigBean {

    private String position;
    private String start_time;
    private String end_time;
    private int is_show;

    public String getPosition() {
        return position;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getIs_show() {
        return is_show;
    }

}
