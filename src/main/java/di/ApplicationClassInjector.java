package di;

/** The root component as the application reads it when it starts (ApplicationClass.initializeApp). */
public interface ApplicationClassInjector {
}
