/*
 * Global constants: API parameters, timings, list page size, three channel ids that can be
 * reassigned, and the preference key names. AppContext uses the personal-information keys to store
 * login data through its encoding helpers. The trans_ keys name the fields of a transfer record.
 */
package zj.health.fjzl.pt.global;

import zj.health.fjzl.pt.AppContext;

/**
 * 全局配置类
 */
public class AppConfig {

    public static final String API_VERSION = "1.0.0";
    public static final String API_TYPE = "4";
    /**
     * Computed once, when AppConfig is first loaded, from the value AppContext.isDebug has at that
     * moment. isDebug is not final, so changing it later does not change this field.
     */
    public static final String API_UNION_ID = AppContext.isDebug ? "" : "100";
    /* Networking Parameter */
    public static final long   NETWORK_TIMEOUT = 15 * 1000L;

    /* Anime Parameter */
    public static final long   ANIME_ALPHA_DURATION = 20 * 40L; // 800
    public static final long   MIN_CLICK_TIME = 20 * 100L; // 2000
    /**
     * Kept as text rather than a number, so it can be passed on as a string value.
     */
    public static final String MAX_LIST_PAGE_SIZE = "10"; // 一页显示多少个item

    /**
     * Unlike the final constants, these three channel ids are plain static fields that code can
     * reassign at runtime.
     */
    public static String carousel_channel_id = "636";   // 轮播的 ChannelID
    public static String news_list_channel_id = "628";   // 动态的 child ChannelID
    public static String news_detail_id = "278";        // 动态的 topList itemID


    /* 保存在本地的key */
    // 个人信息
    public static final String KEY_USER = "user";   // 用户名
    /**
     * saveLoginModel writes every key from here to KEY_UNION_ID, each value Base64-encoded by
     * AppContext.putString.
     */
    public static final String KEY_TOKEN = "token";
    public static final String KEY_DOCTOR_ID = "doctorId";
    public static final String KEY_PHOTO = "photo";
    public static final String KEY_REAL_NAME = "realName";
    public static final String KEY_PHONE = "phone";
    /**
     * saveLoginModel always stores a fixed text under this key rather than a value from the login
     * response.
     */
    public static final String KEY_GENDER = "gender";   // Gender
    public static final String KEY_UNIT_ID = "unitId";
    public static final String KEY_UNIT_NAME = "unitName";
    public static final String KEY_SECTION_ID = "sectionId";
    public static final String KEY_SECTION_NAME = "sectionName";
    public static final String KEY_UNION_ID = "unionId";
    // 转诊信息
    public static final String KEY_TRANS_ID_CARD = "trans_id_card";
    public static final String KEY_TRANS_NAME = "trans_name";
    public static final String KEY_TRANS_DANGER_LEVEL = "trans_danger_level";
    public static final String KEY_TRANS_PHONE = "trans_phone";
    public static final String KEY_TRANS_ADDRESS = "trans_address";
    public static final String KEY_TRANS_LIVING_TIME = "trans_living_time";
    public static final String KEY_TRANS_ILLNESS = "trans_illness";
    public static final String KEY_TRANS_MAIN_DIAGNOSIS = "trans_main_diagnosis";

    public static final String KEY_TRANS_MAIN_TELL = "trans_main_tell";
    public static final String KEY_TRANS_ASSESSMENT = "trans_assessment";
    public static final String KEY_TRANS_HOSPITALIZATION_ID = "trans_hospitalization_id";
    public static final String KEY_TRANS_VITAL_SIGNS_T = "trans_vital_signs_t";
    public static final String KEY_TRANS_VITAL_SIGNS_P = "trans_vital_signs_p";
    public static final String KEY_TRANS_VITAL_SIGNS_R = "trans_vital_signs_r";
    public static final String KEY_TRANS_VITAL_SIGNS_S = "trans_vital_signs_s";
    public static final String KEY_TRANS_VITAL_SIGNS_B = "trans_vital_signs_b";

    public static final String KEY_TRANS_DOCTOR_NAME = "trans_doctor_name";
    public static final String KEY_TRANS_DOCTOR_PHONE = "trans_doctor_phone";
    public static final String KEY_TRANS_OTHER_PHONE = "trans_other_phone";

    public static final String KEY_TRANS_HOSPITAL_OUT = "trans_hospital_out";
    public static final String KEY_TRANS_HOSPITAL_IN = "trans_hospital_in";
    public static final String KEY_TRANS_HOSPITAL_OUT_ID = "trans_hospital_out_id";
    public static final String KEY_TRANS_HOSPITAL_IN_ID = "trans_hospital_in_id";
    public static final String KEY_TRANS_DEPARTMENT_OUT = "trans_department_out";
    public static final String KEY_TRANS_DEPARTMENT_IN = "trans_department_in";
    public static final String KEY_TRANS_DEPARTMENT_OUT_ID = "trans_department_out_id";
    public static final String KEY_TRANS_DEPARTMENT_IN_ID = "trans_department_in_id";
    public static final String KEY_TRANS_REASON = "trans_reason";
    public static final String KEY_TRANS_ISOLATION_REQUIREMENTS = "trans_isolation_requirements";
    public static final String KEY_TRANS_REQUIRE_CONTENT = "trans_require_content";

    /**
     * Unlike the other keys, this name describes no field.
     */
    public static final String KEY_TRANS_TEMP3 = "trans_temp3";







}
