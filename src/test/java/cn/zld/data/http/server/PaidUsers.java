package cn.zld.data.http.server;

import java.util.Map;

/** Test code only: makes a user of the backend stand-in paid (the stand-in itself never does). */
public final class PaidUsers {

    private PaidUsers() {
    }

    /** VIP until the given time in seconds, 0 for life. */
    public static void setPaid(String userId, long vipEndTime) {
        Map<String, Object> user = StubServer.get().user(userId);
        user.put("is_vip", 1);
        user.put("vip_end_time", vipEndTime);
        user.put("is_all_lift_vip", vipEndTime == 0 ? 1 : 0);
    }
}
