/*
 * Carries a single type string that EventBus subscribers compare to decide what to do.
 */
package ydk.navigation.event;

public class BaseEvent {
    private String type;
    public BaseEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
