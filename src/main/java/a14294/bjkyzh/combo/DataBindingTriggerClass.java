package a14294.bjkyzh.combo;

/**
 * Trigger class for data binding.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
