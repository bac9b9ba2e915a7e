/*
 * Builder that edits a FunctionsRequest message one field at a time. Each setter first calls
 * copyOnWrite, so edits go to the builder's own copy and not to the prototype passed to the
 * constructor. It then hands that instance and the value to FunctionsRequest's matching static
 * setter.
 */
package app.functions.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.w0_2;

public final class FunctionsRequestBuilder extends
        GeneratedMessageLite.Builder implements w0_2 {

  public final void setProjectId(String value) {
    copyOnWrite();
    FunctionsRequest.setProjectId((FunctionsRequest) instance, value);
  }

  public final void setInstanceId(String value) {
    copyOnWrite();
    FunctionsRequest.setInstanceId((FunctionsRequest) instance, value);
  }

  public final void setRegion(String value) {
    copyOnWrite();
    FunctionsRequest.setRegion((FunctionsRequest) instance, value);
  }

  public final void setPayload(String value) {
    copyOnWrite();
    FunctionsRequest.setPayload((FunctionsRequest) instance, value);
  }

  public FunctionsRequestBuilder(GeneratedMessageLite prototype) {
    super(prototype);
  }

}
