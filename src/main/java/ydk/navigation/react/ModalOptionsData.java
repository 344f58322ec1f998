package ydk.navigation.react;

import com.facebook.react.bridge.ReadableMap;

/**
 * EventBus payload asking a native host page to show an RN modal.
 */
public class ModalOptionsData {
    private final String componentName;
    private final ReadableMap props;

    public ModalOptionsData(String componentName, ReadableMap props) {
        this.componentName = componentName;
        this.props = props;
    }

    public String getComponentName() {
        return componentName;
    }

    public ReadableMap getProps() {
        return props;
    }
}
