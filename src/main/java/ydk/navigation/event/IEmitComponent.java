/*
 * Contract for pushing page appear/disappear, login-change and result notifications to the
 * JavaScript side.
 */
package ydk.navigation.event;

import android.os.Bundle;

public interface IEmitComponent {
    void emitChangeLoginResult();
    void emitComponentDidDisappear(String componentId, String componentName);
    void emitComponentDidAppear(String componentId, String componentName);
    void emitComponentReceiveResult(String componentId, Bundle data);
}
