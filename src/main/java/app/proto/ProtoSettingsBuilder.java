/*
 * Builder for the ControlClickListener protobuf message. Each setter calls copyOnWrite before
 * writing, so a message already produced by build stays unchanged and only the builder's own copy
 * is modified.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoSettingsBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public ProtoSettingsBuilder(GeneratedMessageLite message) {
    super(message);
  }

  public final void setLabel(String value) {
    copyOnWrite();
    // instance is cast to ControlClickListener, so the builder must be constructed with that
    // message type or every setter throws ClassCastException.
    ControlClickListener.setLabel((ControlClickListener) instance, value);
  }

  public final void setSettings(Settings settings) {
    copyOnWrite();
    ControlClickListener.setSettings((ControlClickListener) instance, settings);
  }

  public final void setDefaults(app.kotlin.ClickListener defaults) {
    copyOnWrite();
    ControlClickListener.setDefaults((ControlClickListener) instance, defaults);
  }
}
