package ydk.navigation.react;

import android.os.Bundle;

/**
 * EventBus payload asking a native host page to push an RN page or a native page.
 */
public class PushOptionsData {
    private final String componentName;
    private final String componentId;
    private final Bundle props;

    public PushOptionsData(String componentName, String componentId, Bundle props) {
        this.componentName = componentName;
        this.componentId = componentId;
        this.props = props;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getComponentId() {
        return componentId;
    }

    public Bundle getProps() {
        return props;
    }
}
