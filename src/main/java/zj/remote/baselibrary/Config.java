package zj.remote.baselibrary;

/**
 * 基础库配置
 */
public class Config {

    /* 调试模式：为 true 时输出日志 */
    public static boolean isDebugMode = false;
}
