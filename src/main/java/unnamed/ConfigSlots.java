/*
 * Groups mutable public slots for ConfigProvider: five ConfigFlow fields and eleven Toggle fields,
 * all null until code outside this class assigns them.
 */
package unnamed;

public final class ConfigSlots implements ConfigProvider {
    public ConfigFlow primaryFlow;
    public ConfigFlow secondaryFlow;
    public Toggle primaryToggle;
    public Toggle primaryToggleState;
    public ConfigFlow tertiaryFlow;
    public Toggle tertiaryToggle;
    public ConfigFlow quaternaryFlow;
    public Toggle quaternaryToggle;
    public ConfigFlow quinaryFlow;
    public Toggle senaryToggle;
    public Toggle septenaryToggle;
    public Toggle octonaryToggle;
    public Toggle nonaryToggle;
    public Toggle denaryToggle;
    public Toggle undenaryToggle;
    public Toggle duodenaryToggle;
}
