package com.dorvolia.haiqixin.sdk.android.model.proto;

public final class MessageProto {
  /**
   * This is a holder for the nested message types and is never instantiated.
   */
  private MessageProto() {
  }

  /**
   * Empty because no extensions are declared for these messages.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * This is an immutable message of ten string or int fields. All writes go through the Builder,
   * which copies before mutating.
   */
  public static final class Model extends
      com.google.protobuf.GeneratedMessageLite<
          Model, Model.Builder> implements
      ModelOrBuilder {
    /**
     * Every string field starts as "" rather than null. writeTo, getSerializedSize and VISIT call
     * isEmpty on these fields without a null check.
     */
    private Model() {
      id_ = "";
      action_ = "";
      content_ = "";
      sender_ = "";
      receiver_ = "";
      extra_ = "";
      title_ = "";
      format_ = "";
      groupId_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
        java.lang.String value) {
      // Null is rejected with a NullPointerException before assignment, which keeps the never-null
      // rule the serializer relies on.
      java.util.Objects.requireNonNull(value);

      id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    @SuppressWarnings("unused")
    private void clearId() {

      // Clearing copies the value from the default instance, which is always "". The default
      // instance must therefore never be changed.
      id_ = getDefaultInstance().getId();
    }

    public static final int ACTION_FIELD_NUMBER = 2;
    private java.lang.String action_;
    /**
     * <code>string action = 2;</code>
     * @return The action.
     */
    public java.lang.String getAction() {
      return action_;
    }
    /**
     * <code>string action = 2;</code>
     * @return The bytes for action.
     */
    public com.google.protobuf.ByteString
        getActionBytes() {
      // Each call encodes the current string again and returns a new ByteString. Callers that need
      // the bytes repeatedly should keep the result.
      return com.google.protobuf.ByteString.copyFromUtf8(action_);
    }
    /**
     * <code>string action = 2;</code>
     * @param value The action to set.
     */
    private void setAction(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);

      action_ = value;
    }
    /**
     * <code>string action = 2;</code>
     */
    @SuppressWarnings("unused")
    private void clearAction() {

      action_ = getDefaultInstance().getAction();
    }
    /**
     * <code>string action = 2;</code>
     * @param value The bytes for action to set.
     */
    private void setActionBytes(
        com.google.protobuf.ByteString value) {
      java.util.Objects.requireNonNull(value);
      // Malformed UTF-8 throws here before the field is touched, so a failed call leaves the old
      // value in place.
      checkByteStringIsUtf8(value);
      action_ = value.toStringUtf8();

    }

    public static final int CONTENT_FIELD_NUMBER = 9;
    private java.lang.String content_;
    /**
     * <code>string content = 9;</code>
     * @return The content.
     */
    public java.lang.String getContent() {
      return content_;
    }
    /**
     * <code>string content = 9;</code>
     * @return The bytes for content.
     */
    public com.google.protobuf.ByteString
        getContentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }
    /**
     * <code>string content = 9;</code>
     * @param value The content to set.
     */
    private void setContent(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);

      content_ = value;
    }
    /**
     * <code>string content = 9;</code>
     */
    @SuppressWarnings("unused")
    private void clearContent() {

      content_ = getDefaultInstance().getContent();
    }
    /**
     * <code>string content = 9;</code>
     * @param value The bytes for content to set.
     */
    private void setContentBytes(
        com.google.protobuf.ByteString value) {
      java.util.Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      content_ = value.toStringUtf8();

    }

    public static final int SENDER_FIELD_NUMBER = 4;
    private java.lang.String sender_;
    /**
     * <code>string sender = 4;</code>
     * @return The sender.
     */
    public java.lang.String getSender() {
      return sender_;
    }
    /**
     * <code>string sender = 4;</code>
     * @return The bytes for sender.
     */
    public com.google.protobuf.ByteString
        getSenderBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sender_);
    }
    /**
     * <code>string sender = 4;</code>
     * @param value The sender to set.
     */
    private void setSender(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);

      sender_ = value;
    }
    /**
     * <code>string sender = 4;</code>
     */
    @SuppressWarnings("unused")
    private void clearSender() {

      sender_ = getDefaultInstance().getSender();
    }
    /**
     * <code>string sender = 4;</code>
     * @param value The bytes for sender to set.
     */
    private void setSenderBytes(
        com.google.protobuf.ByteString value) {
      java.util.Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      sender_ = value.toStringUtf8();

    }

    public static final int RECEIVER_FIELD_NUMBER = 5;
    private java.lang.String receiver_;
    /**
     * <code>string receiver = 5;</code>
     * @return The receiver.
     */
    public java.lang.String getReceiver() {
      return receiver_;
    }
    /**
     * <code>string receiver = 5;</code>
     * @return The bytes for receiver.
     */
    public com.google.protobuf.ByteString
        getReceiverBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(receiver_);
    }
    /**
     * <code>string receiver = 5;</code>
     * @param value The receiver to set.
     */
    private void setReceiver(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);

      receiver_ = value;
    }
    /**
     * <code>string receiver = 5;</code>
     */
    @SuppressWarnings("unused")
    private void clearReceiver() {

      receiver_ = getDefaultInstance().getReceiver();
    }
    /**
     * <code>string receiver = 5;</code>
     * @param value The bytes for receiver to set.
     */
    private void setReceiverBytes(
        com.google.protobuf.ByteString value) {
      java.util.Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      receiver_ = value.toStringUtf8();

    }

    public static final int EXTRA_FIELD_NUMBER = 10;
    private java.lang.String extra_;
    /**
     * <code>string extra = 10;</code>
     * @return The extra.
     */
    public java.lang.String getExtra() {
      return extra_;
    }
    /**
     * <code>string extra = 10;</code>
     * @return The bytes for extra.
     */
    public com.google.protobuf.ByteString
        getExtraBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(extra_);
    }
    /**
     * <code>string extra = 10;</code>
     * @param value The extra to set.
     */
    private void setExtra(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);

      extra_ = value;
    }
    /**
     * <code>string extra = 10;</code>
     */
    @SuppressWarnings("unused")
    private void clearExtra() {

      extra_ = getDefaultInstance().getExtra();
    }
    /**
     * <code>string extra = 10;</code>
     * @param value The bytes for extra to set.
     */
    private void setExtraBytes(
        com.google.protobuf.ByteString value) {
      java.util.Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      extra_ = value.toStringUtf8();

    }

    public static final int TITLE_FIELD_NUMBER = 3;
    private java.lang.String title_;
    /**
     * <code>string title = 3;</code>
     * @return The title.
     */
    public java.lang.String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 3;</code>
     * @return The bytes for title.
     */
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 3;</code>
     * @param value The title to set.
     */
    private void setTitle(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);

      title_ = value;
    }
    /**
     * <code>string title = 3;</code>
     */
    @SuppressWarnings("unused")
    private void clearTitle() {

      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 3;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      java.util.Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();

    }

    public static final int FORMAT_FIELD_NUMBER = 8;
    private java.lang.String format_;
    /**
     * <code>string format = 8;</code>
     * @return The format.
     */
    public java.lang.String getFormat() {
      return format_;
    }
    /**
     * <code>string format = 8;</code>
     * @return The bytes for format.
     */
    public com.google.protobuf.ByteString
        getFormatBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(format_);
    }
    /**
     * <code>string format = 8;</code>
     * @param value The format to set.
     */
    private void setFormat(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);

      format_ = value;
    }
    /**
     * <code>string format = 8;</code>
     */
    @SuppressWarnings("unused")
    private void clearFormat() {

      format_ = getDefaultInstance().getFormat();
    }
    /**
     * <code>string format = 8;</code>
     * @param value The bytes for format to set.
     */
    private void setFormatBytes(
        com.google.protobuf.ByteString value) {
      java.util.Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      format_ = value.toStringUtf8();

    }

    public static final int CHATTYPE_FIELD_NUMBER = 6;
    private int chatType_;
    /**
     * <code>int32 chatType = 6;</code>
     * @return The chatType_.
     */
    @Override
    public int getChatType() {
      // This getter and getChatType_ both read chatType_. getChatType is the one declared on
      // ModelOrBuilder.
      return chatType_;
    }
    /**
     * <code>int32 chatType = 6;</code>
     * @return The chatType_.
     */
    public int getChatType_() {
      return chatType_;
    }
    /**
     * <code>int32 chatType = 6;</code>
     * @param value The chatType_ to set.
     */
    private void setChatType_(int value) {

      chatType_ = value;
    }
    /**
     * <code>int32 chatType = 6;</code>
     */
    @SuppressWarnings("unused")
    private void clearChatType_() {

      chatType_ = getDefaultInstance().getChatType_();
    }

    public static final int GROUP_ID_FIELD_NUMBER = 7;
    private java.lang.String groupId_;
    /**
     * <code>string group_id = 7;</code>
     * @return The groupId.
     */
    public java.lang.String getGroupId() {
      return groupId_;
    }
    /**
     * <code>string group_id = 7;</code>
     * @return The bytes for groupId.
     */
    public com.google.protobuf.ByteString
        getGroupIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(groupId_);
    }
    /**
     * <code>string group_id = 7;</code>
     * @return The bytes for groupId.
     */
    public com.google.protobuf.ByteString
        getGroupIdTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(groupId_);
    }
    /**
     * <code>string group_id = 7;</code>
     * @param value The groupId to set.
     */
    private void setGroupId(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);

      groupId_ = value;
    }
    /**
     * <code>string group_id = 7;</code>
     */
    @SuppressWarnings("unused")
    private void clearGroupId() {

      groupId_ = getDefaultInstance().getGroupId();
    }
    /**
     * <code>string group_id = 7;</code>
     * @param value The bytes for groupId to set.
     */
    private void setGroupIdBytes(
        com.google.protobuf.ByteString value) {
      java.util.Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      groupId_ = value.toStringUtf8();

    }

    public static final int TIMESTAMP_FIELD_NUMBER = 11;
    private long timestamp_;
    /**
     * <code>int64 timestamp = 11;</code>
     * @return The timestamp.
     */
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int64 timestamp = 11;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {

      timestamp_ = value;
    }
    /**
     * <code>int64 timestamp = 11;</code>
     */
    @SuppressWarnings("unused")
    private void clearTimestamp() {

      // 0L is the proto3 default, so a cleared timestamp is omitted from the output.
      timestamp_ = 0L;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // A field holding its default value (empty string, 0 or 0L) is left out of the output. A
      // reader gets the default back, so a timestamp or chatType of 0 cannot be told apart from
      // one never set.
      if (!this.id_.isEmpty()) {
        output.writeString(1, getId());
      }
      // The write order is not ascending by field number; title, field 3, is written near the end.
      // The reader matches each value by its tag, so parsing does not depend on this order.
      if (!this.action_.isEmpty()) {
        output.writeString(2, getAction());
      }
      if (!this.content_.isEmpty()) {
        output.writeString(9, getContent());
      }
      if (!this.sender_.isEmpty()) {
        output.writeString(4, getSender());
      }
      if (!this.receiver_.isEmpty()) {
        output.writeString(5, getReceiver());
      }
      // writeInt32 sign-extends negative values to a 10-byte varint. A chatType of -1 costs 11
      // bytes with its tag, while a chatType of 1 costs 2 bytes.
      if (this.chatType_ != 0) {
        output.writeInt32(6, getChatType_());
      }
      if (!this.groupId_.isEmpty()) {
        output.writeString(7, getGroupId());
      }
      if (!this.format_.isEmpty()) {
        output.writeString(8, getFormat());
      }
      if (!this.title_.isEmpty()) {
        output.writeString(3, getTitle());
      }
      if (!this.extra_.isEmpty()) {
        output.writeString(10, getExtra());
      }
      if (this.timestamp_ != 0L) {
        output.writeInt64(11, timestamp_);
      }
    }

    @Override
    public int getSerializedSize() {
      // The size is cached in memoizedSerializedSize, and -1 means not yet computed. The cache
      // stays valid only because a built message is never mutated; mutation goes through the
      // Builder's copyOnWrite.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each term must use the same skip-if-default condition as writeTo, or the reported size
      // will not match the bytes written. For example, id "abc" adds 1 tag byte, 1 length byte and
      // 3 payload bytes, 5 in total.
      size = 0;
      if (!this.id_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getId());
      }
      if (!this.action_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getAction());
      }
      if (!this.title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
            .computeStringSize(3, getTitle());
      }
      if (!this.sender_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getSender());
      }
      if (!this.receiver_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getReceiver());
      }
      if (this.chatType_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, getChatType_());
      }
      if (!this.groupId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getGroupId());
      }
      if (!this.format_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getFormat());
      }
      // computeStringSize counts UTF-8 bytes, not chars, so a 2-byte character such as "é" adds 2
      // to the length.
      if (!this.content_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getContent());
      }
      if (!this.extra_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getExtra());
      }
      if (this.timestamp_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(11, timestamp_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parseFrom overload goes through dynamicMethod with DEFAULT_INSTANCE as the prototype.
      // Malformed input surfaces as InvalidProtocolBufferException.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The input is expected to start with a varint length that bounds how much of the stream this
     * message reads.
     */
    public static com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from the immutable default instance and copies it on the first write.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model prototype) {
      // Only fields holding non-default values in prototype are merged in. An empty string or 0 in
      // prototype leaves the default unchanged, which is the same result here.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model, Builder> implements
        com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.ModelOrBuilder {
      // Construct using com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model.newBuilder()
      private Builder() {
        // The builder wraps the shared default instance until the first setter forces a private
        // copy.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      @Override
      public java.lang.String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
          java.lang.String value) {
        // copyOnWrite must run before the change so that a message already returned by build keeps
        // its values and its cached size.
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>string id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      /**
       * <code>string action = 2;</code>
       * @return The action.
       */
      @Override
      public java.lang.String getAction() {
        return instance.getAction();
      }
      /**
       * <code>string action = 2;</code>
       * @return The bytes for action.
       */
      @Override
      public com.google.protobuf.ByteString
          getActionBytes() {
        return instance.getActionBytes();
      }
      /**
       * <code>string action = 2;</code>
       * @param value The action to set.
       * @return This builder for chaining.
       */
      public Builder setAction(
          java.lang.String value) {
        copyOnWrite();
        instance.setAction(value);
        return this;
      }
      /**
       * <code>string action = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAction() {
        copyOnWrite();
        instance.clearAction();
        return this;
      }
      /**
       * <code>string action = 2;</code>
       * @param value The bytes for action to set.
       * @return This builder for chaining.
       */
      public Builder setActionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setActionBytes(value);
        return this;
      }

      /**
       * <code>string content = 9;</code>
       * @return The content.
       */
      @Override
      public java.lang.String getContent() {
        return instance.getContent();
      }
      /**
       * <code>string content = 9;</code>
       * @return The bytes for content.
       */
      @Override
      public com.google.protobuf.ByteString
          getContentBytes() {
        return instance.getContentBytes();
      }
      /**
       * <code>string content = 9;</code>
       * @param value The content to set.
       * @return This builder for chaining.
       */
      public Builder setContent(
          java.lang.String value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      /**
       * <code>string content = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }
      /**
       * <code>string content = 9;</code>
       * @param value The bytes for content to set.
       * @return This builder for chaining.
       */
      public Builder setContentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContentBytes(value);
        return this;
      }

      /**
       * <code>string sender = 4;</code>
       * @return The sender.
       */
      @Override
      public java.lang.String getSender() {
        return instance.getSender();
      }
      /**
       * <code>string sender = 4;</code>
       * @return The bytes for sender.
       */
      @Override
      public com.google.protobuf.ByteString
          getSenderBytes() {
        return instance.getSenderBytes();
      }
      /**
       * <code>string sender = 4;</code>
       * @param value The sender to set.
       * @return This builder for chaining.
       */
      public Builder setSender(
          java.lang.String value) {
        copyOnWrite();
        instance.setSender(value);
        return this;
      }
      /**
       * <code>string sender = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSender() {
        copyOnWrite();
        instance.clearSender();
        return this;
      }
      /**
       * <code>string sender = 4;</code>
       * @param value The bytes for sender to set.
       * @return This builder for chaining.
       */
      public Builder setSenderBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSenderBytes(value);
        return this;
      }

      /**
       * <code>string receiver = 5;</code>
       * @return The receiver.
       */
      @Override
      public java.lang.String getReceiver() {
        return instance.getReceiver();
      }
      /**
       * <code>string receiver = 5;</code>
       * @return The bytes for receiver.
       */
      @Override
      public com.google.protobuf.ByteString
          getReceiverBytes() {
        return instance.getReceiverBytes();
      }
      /**
       * <code>string receiver = 5;</code>
       * @param value The receiver to set.
       * @return This builder for chaining.
       */
      public Builder setReceiver(
          java.lang.String value) {
        copyOnWrite();
        instance.setReceiver(value);
        return this;
      }
      /**
       * <code>string receiver = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearReceiver() {
        copyOnWrite();
        instance.clearReceiver();
        return this;
      }
      /**
       * <code>string receiver = 5;</code>
       * @param value The bytes for receiver to set.
       * @return This builder for chaining.
       */
      public Builder setReceiverBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReceiverBytes(value);
        return this;
      }

      /**
       * <code>string extra = 10;</code>
       * @return The extra.
       */
      @Override
      public java.lang.String getExtra() {
        return instance.getExtra();
      }
      /**
       * <code>string extra = 10;</code>
       * @return The bytes for extra.
       */
      @Override
      public com.google.protobuf.ByteString
          getExtraBytes() {
        return instance.getExtraBytes();
      }
      /**
       * <code>string extra = 10;</code>
       * @param value The extra to set.
       * @return This builder for chaining.
       */
      public Builder setExtra(
          java.lang.String value) {
        copyOnWrite();
        instance.setExtra(value);
        return this;
      }
      /**
       * <code>string extra = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearExtra() {
        copyOnWrite();
        instance.clearExtra();
        return this;
      }
      /**
       * <code>string extra = 10;</code>
       * @param value The bytes for extra to set.
       * @return This builder for chaining.
       */
      public Builder setExtraBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtraBytes(value);
        return this;
      }

      /**
       * <code>string title = 3;</code>
       * @return The title.
       */
      @Override
      public java.lang.String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>string title = 3;</code>
       * @return The bytes for title.
       */
      @Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 3;</code>
       * @param value The title to set.
       * @return This builder for chaining.
       */
      public Builder setTitle(
          java.lang.String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <code>string title = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <code>string title = 3;</code>
       * @param value The bytes for title to set.
       * @return This builder for chaining.
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <code>string format = 8;</code>
       * @return The format.
       */
      @Override
      public java.lang.String getFormat() {
        return instance.getFormat();
      }
      /**
       * <code>string format = 8;</code>
       * @return The bytes for format.
       */
      @Override
      public com.google.protobuf.ByteString
          getFormatBytes() {
        return instance.getFormatBytes();
      }
      /**
       * <code>string format = 8;</code>
       * @param value The format to set.
       * @return This builder for chaining.
       */
      public Builder setFormat(
          java.lang.String value) {
        copyOnWrite();
        instance.setFormat(value);
        return this;
      }
      /**
       * <code>string format = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearFormat() {
        copyOnWrite();
        instance.clearFormat();
        return this;
      }
      /**
       * <code>string format = 8;</code>
       * @param value The bytes for format to set.
       * @return This builder for chaining.
       */
      public Builder setFormatBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFormatBytes(value);
        return this;
      }

      /**
       * <code>int32 chatType = 6;</code>
       * @return The chatType.
       */
      @Override
      public int getChatType() {
        return instance.getChatType();
      }
      /**
       * <code>int32 chatType = 6;</code>
       * @param value The chatType to set.
       * @return This builder for chaining.
       */
      public Builder setChatType(int value) {
        copyOnWrite();
        instance.setChatType_(value);
        return this;
      }

      /**
       * <code>string group_id = 7;</code>
       * @return The groupId.
       */
      @Override
      public java.lang.String getGroupId() {
        return instance.getGroupId();
      }
      /**
       * <code>string group_id = 7;</code>
       * @return The bytes for groupId.
       */
      @Override
      public com.google.protobuf.ByteString
          getGroupIdBytes() {
        return instance.getGroupIdBytes();
      }
      /**
       * <code>string group_id = 7;</code>
       * @param value The groupId to set.
       * @return This builder for chaining.
       */
      public Builder setGroupId(
          java.lang.String value) {
        copyOnWrite();
        instance.setGroupId(value);
        return this;
      }

      /**
       * <code>int64 timestamp = 11;</code>
       * @return The timestamp.
       */
      @Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>int64 timestamp = 11;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>int64 timestamp = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // This is a fresh instance with all fields at their defaults. It is the target that
        // copyOnWrite and parsing fill in.
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No repeated or map fields exist, so there is nothing to freeze and null is returned.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model.Builder();
        }
        // For each field the visitor is told whether each side holds a non-default value. When
        // merging, a non-default value in other replaces the value here, and a default in other
        // leaves this field unchanged.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model other = (com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model) arg1;
          id_ = visitor.visitString(
              !id_.isEmpty(),
              id_,
              !other.id_.isEmpty(),
              other.id_);
          action_ = visitor.visitString(
              !action_.isEmpty(),
              action_,
              !other.action_.isEmpty(),
              other.action_);
          content_ = visitor.visitString(
              !content_.isEmpty(),
              content_,
              !other.content_.isEmpty(),
              other.content_);
          sender_ = visitor.visitString(
              !sender_.isEmpty(),
              sender_,
              !other.sender_.isEmpty(),
              other.sender_);
          receiver_ = visitor.visitString(
              !receiver_.isEmpty(),
              receiver_,
              !other.receiver_.isEmpty(),
              other.receiver_);
          extra_ = visitor.visitString(
              !extra_.isEmpty(),
              extra_,
              !other.extra_.isEmpty(),
              other.extra_);
          title_ = visitor.visitString(
              !title_.isEmpty(),
              title_,
              !other.title_.isEmpty(),
              other.title_);
          format_ = visitor.visitString(
              !format_.isEmpty(),
              format_,
              !other.format_.isEmpty(),
              other.format_);
          chatType_ = visitor.visitInt(
              chatType_ != 0,
              chatType_,
              other.chatType_ != 0,
              other.chatType_);
          groupId_ = visitor.visitString(
              !groupId_.isEmpty(),
              groupId_,
              !other.groupId_.isEmpty(),
              other.groupId_);
          timestamp_ = visitor.visitLong(
              timestamp_ != 0L,
              timestamp_,
              other.timestamp_ != 0L,
              other.timestamp_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Each tag is (field number << 3) | wire type. Strings use wire type 2 and ints use
              // wire type 0, so field 1 gives 10, field 3 gives 26, field 6 gives 48 and field 11
              // gives 88. A new field must get its case label from the same formula.
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of the input, which ends the loop normally. The
                // fields this instance has already read stay set.
                case 0:
                  done = true;
                  break;
                case 10: {
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                  // UTF-8. This matches the check the Bytes setters make, so every string field
                  // only ever holds decodable text.
                  java.lang.String s = input.readStringRequireUtf8();

                  // If a tag appears more than once in the input, each occurrence overwrites the
                  // last, so the final value wins.
                  id_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readStringRequireUtf8();

                  action_ = s;
                  break;
                }
                case 26: {
                  java.lang.String s = input.readStringRequireUtf8();

                  title_ = s;
                  break;
                }
                case 34: {
                  java.lang.String s = input.readStringRequireUtf8();

                  sender_ = s;
                  break;
                }
                case 42: {
                  java.lang.String s = input.readStringRequireUtf8();

                  receiver_ = s;
                  break;
                }
                case 48: {

                  chatType_ = input.readInt32();
                  break;
                }
                case 58: {
                  java.lang.String s = input.readStringRequireUtf8();

                  groupId_ = s;
                  break;
                }
                case 66: {
                  java.lang.String s = input.readStringRequireUtf8();

                  format_ = s;
                  break;
                }
                case 74: {
                  java.lang.String s = input.readStringRequireUtf8();

                  content_ = s;
                  break;
                }
                case 82: {
                  java.lang.String s = input.readStringRequireUtf8();

                  extra_ = s;
                  break;
                }
                case 88: {

                  timestamp_ = input.readInt64();
                  break;
                }
                // skipField returns false only on an end-group tag, which also stops the loop. Any
                // other unknown field is dropped and is not kept for re-serialization.
                default: {
                  // unknown tags are ignored and their payload is skipped
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception and wrapped unchecked,
            // because dynamicMethod cannot declare checked exceptions. Fields read before the
            // failure are visible through getUnfinishedMessage.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures become an InvalidProtocolBufferException that keeps only the
            // message text. The original exception type and stack are not carried over.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A finished MERGE_FROM_STREAM falls into this case. The parsed values live in this
          // instance, and the default instance returned here is not the parse result.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked locking on the class monitor. PARSER is volatile, so a thread
          // that sees it non-null also sees a fully built parser, and at most one parser is ever
          // created.
          if (PARSER == null) {    synchronized (com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Model>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * Assigned once in the static block below and then made immutable. All clear methods and every
     * new builder start from it.
     */
    private static final com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model DEFAULT_INSTANCE;
    static {
      // The instance is stored in DEFAULT_INSTANCE before makeImmutable is called on it, so code
      // reached from that call already sees the field set.
      Model defaultInstance = new Model();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto.Model getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Model> PARSER;

    /**
     * The parser is created lazily through the GET_PARSER case of dynamicMethod.
     */
    public static com.google.protobuf.Parser<Model> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * These read accessors are shared by Model and its Builder, so code can read either without
   * caring which one it holds.
   */
  public interface ModelOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    java.lang.String getId();

    /**
     * <code>string action = 2;</code>
     * @return The action.
     */
    java.lang.String getAction();
    /**
     * <code>string action = 2;</code>
     * @return The bytes for action.
     */
    com.google.protobuf.ByteString
        getActionBytes();

    /**
     * <code>string content = 9;</code>
     * @return The content.
     */
    java.lang.String getContent();
    /**
     * <code>string content = 9;</code>
     * @return The bytes for content.
     */
    com.google.protobuf.ByteString
        getContentBytes();

    /**
     * <code>string sender = 4;</code>
     * @return The sender.
     */
    java.lang.String getSender();
    /**
     * <code>string sender = 4;</code>
     * @return The bytes for sender.
     */
    com.google.protobuf.ByteString
        getSenderBytes();

    /**
     * <code>string receiver = 5;</code>
     * @return The receiver.
     */
    java.lang.String getReceiver();
    /**
     * <code>string receiver = 5;</code>
     * @return The bytes for receiver.
     */
    com.google.protobuf.ByteString
        getReceiverBytes();

    /**
     * <code>string extra = 10;</code>
     * @return The extra.
     */
    java.lang.String getExtra();
    /**
     * <code>string extra = 10;</code>
     * @return The bytes for extra.
     */
    com.google.protobuf.ByteString
        getExtraBytes();

    /**
     * <code>string title = 3;</code>
     * @return The title.
     */
    java.lang.String getTitle();
    /**
     * <code>string title = 3;</code>
     * @return The bytes for title.
     */
    com.google.protobuf.ByteString
        getTitleBytes();

    /**
     * <code>string format = 8;</code>
     * @return The format.
     */
    java.lang.String getFormat();
    /**
     * <code>string format = 8;</code>
     * @return The bytes for format.
     */
    com.google.protobuf.ByteString
        getFormatBytes();

    /**
     * <code>int32 chatType = 6;</code>
     * @return The chatType.
     */
    int getChatType();

    /**
     * <code>string group_id = 7;</code>
     * @return The groupId.
     */
    java.lang.String getGroupId();
    /**
     * <code>string group_id = 7;</code>
     * @return The bytes for groupId.
     */
    com.google.protobuf.ByteString
        getGroupIdBytes();

    /**
     * <code>int64 timestamp = 11;</code>
     * @return The timestamp.
     */
    long getTimestamp();
  }
}
