/*
 * Shared key and value strings for page bundles and intents. RNPageFragment reads the component id
 * key, and RNPageActivity compares the action key against the feature value.
 */
package ydk.navigation.page;

public class Content {
    public static final String KEY_COMPONENT_STATUS_MODE = "ComponentStatusMode";
    public static final String KEY_ID_COMPONENT = "componentId";

    public static final String KEY_COMPONENT = "Component";

    public static final String KEY_ACTION = "action";
    public static final String ACTION_FEATURR = "feature";

    public static final String KEY_AS_MODAL = "asmodal";
    public static final String KEY_With_Pending_MODAL = "withmodal";
    public static final String EVENT_CLOSE_PENDING_MODAL = "closependingmodal";
    /**
     * Shift binds tighter than OR, so this is (3 << 8) | 1, which is 768 | 1 = 769.
     */
    public static final int OPEN_RN_PAGE=3<<8|1;
}
