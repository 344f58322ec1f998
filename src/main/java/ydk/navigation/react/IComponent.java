package ydk.navigation.react;

/**
 * A page known to Navigation by id and RN component name.
 */
public interface IComponent {
    String getComponentId();

    String getRNComponentName();
}
