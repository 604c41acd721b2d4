/*
 * Keeps the child-directed flag last requested through any instance, normalised to 0, 1 or -1, and
 * passes it on to the wrapped SDK at once when that SDK reports a successful init. The static
 * getter reads the flag without needing an instance.
 */
package ads.pangle;

/**
 * 子女定向状态管理器
 * 用途: 记录最近一次设置的子女定向状态，
 *       SDK 初始化成功时同步到 PAGConfig。
 */
public class ChildDirectedManager {

    // 静态状态值（供外部读取）
    public static int childDirectedState = -1;

    /**
     * childDirectedState is static, so every instance reads and writes the same shared value.
     */
    public final PangleSdkWrapper sdk;

    public ChildDirectedManager(PangleSdkWrapper sdk) {
        this.sdk = sdk;
    }

    /**
     * 获取最近一次设置的状态
     * @return 0、1，或 -1（未设置）
     */
    public static int getChildDirectedState() {
        // Returns -1 until a setter has run, and -1 again after any value other than 0 or 1 was
        // set.
        return childDirectedState;
    }

    /**
     * 设置子女定向状态
     * @param childDirected 子女定向标记，0 或 1；其他值按 -1 处理
     */
    public void setChildDirectedState(int childDirected) {
        int state;
        // 0 and 1 pass through, and any other value becomes -1. The SDK is updated only if it is
        // already initialized, but the value is stored either way.
        switch (childDirected) {
            case 0:
                state = 0;
                if (sdk.isInitSuccess()) {
                    sdk.setChildDirected(0);
                }
                break;
            case 1:
                state = 1;
                if (sdk.isInitSuccess()) {
                    sdk.setChildDirected(1);
                }
                break;
            default:
                // 重置为未设置
                state = -1;
                if (sdk.isInitSuccess()) {
                    sdk.setChildDirected(-1);
                }
                break;
        }
        // Example: setChildDirectedState(7) takes the default branch, so the shared field and the
        // getter then both give -1.
        childDirectedState = state;
    }
}
