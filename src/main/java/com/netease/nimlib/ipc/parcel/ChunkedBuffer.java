/*
 * Carries one request or result across a Parcel, splitting payloads over 128 KB into several
 * parcels and joining them on the receiving side. A sender builds the object from a Request or
 * ActionResult, which assigns a fresh key and serialises the header, then calls split and writes
 * each piece; only the first piece carries the header and the total length. On receipt, CREATOR
 * hands each parcel to ChunkCodec.receive, which caches the first piece in the static
 * pendingChunks map by key, appends later pieces in arrival order, and returns the assembled
 * buffer only once complete, null otherwise.
 */
package com.netease.nimlib.ipc.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BaseValueReader;
import unnamed.ByteBufferReader;
import unnamed.PacketHeader;
import unnamed.PacketWriter;
import unnamed.Request;

public class ChunkedBuffer implements Parcelable {

    public static final Creator<ChunkedBuffer> CREATOR = new Creator<ChunkedBuffer>() {
        @Override
        public ChunkedBuffer createFromParcel(Parcel parcel) {
            ChunkedBuffer chunkedBuffer = ChunkCodec.receive(parcel);
            if (chunkedBuffer != null) {
                // flip turns the write position into the read limit and rewinds to zero so the
                // payload reads from its start; it is skipped for the null returned while pieces
                // are missing.
                chunkedBuffer.payloadBuffer.flip();
            }
            return chunkedBuffer;
        }

        @Override
        public ChunkedBuffer[] newArray(int i) {
            return new ChunkedBuffer[i];
        }
    };

    public int key;
    public int kind;

    public ByteBuffer headerBuffer;
    public ByteBuffer payloadBuffer;

    public int totalLength;

    public ChunkedBuffer() {
    }

    public ChunkedBuffer(Request request) {
        // All pieces produced by split reuse this key, which is how the receiver matches them.
        this.key = IdGenerator.next();

        PacketWriter writer = new PacketWriter();
        request.getHeader().writeTo(writer);
        this.headerBuffer = writer.toByteBuffer();

        PacketWriter streamWriter = request.getBody();
        if (streamWriter != null) {
            this.payloadBuffer = streamWriter.toByteBuffer();
        } else {
            this.payloadBuffer = ByteBuffer.allocate(0);
        }

        this.kind = request.getKind();
    }

    public ChunkedBuffer(BaseValueReader.ActionResult actionResult) {
        this.key = IdGenerator.next();

        PacketWriter writer = new PacketWriter();
        actionResult.header.writeTo(writer);
        this.headerBuffer = writer.toByteBuffer();

        ByteBufferReader payloadBuffer = actionResult.body;
        if (payloadBuffer != null) {
            this.payloadBuffer = payloadBuffer.duplicateBuffer();
        } else {
            this.payloadBuffer = ByteBuffer.allocate(0);
        }

        this.kind = actionResult.kind;
    }

    public static final class IdGenerator {
        public static AtomicInteger counter = new AtomicInteger(0);

        public static int next() {
            return counter.incrementAndGet();
        }
    }

    public List<ChunkedBuffer> split() {
        return ChunkCodec.splitIntoChunks(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PacketHeader getHeaderStream() {
        PacketHeader result = null;

        if (headerBuffer != null) {
            result = new PacketHeader();
            result.readFrom(new ByteBufferReader(headerBuffer));
        }

        return result;
    }

    public ByteBuffer getPayload() {
        return payloadBuffer;
    }

    public int getKind() {
        return kind;
    }

    public final int getRemainingPayload() {
        return payloadBuffer.remaining();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ChunkCodec.write(parcel, this);
    }

    public static class ChunkCodec {

        /**
         * Shared by every receive call in the process; an entry is removed only once its buffer
         * fills up.
         */
        public static SparseArray<ChunkedBuffer> pendingChunks = new SparseArray<>();

        public static ChunkedBuffer receive(Parcel parcel) {
            ChunkedBuffer chunk = read(parcel);
            if (isComplete(chunk)) {
                return chunk;
            }

            // A positive totalLength marks a first piece whose payload is not yet whole; zero
            // marks a continuation, which is appended only if its first piece is already cached
            // and is otherwise dropped.
            if (chunk.totalLength > 0) {
                pendingChunks.put(chunk.key, chunk);

            } else {
                ChunkedBuffer cachedChunk = pendingChunks.get(chunk.key);

                if (cachedChunk != null) {
                    // put copies at the cached buffer's current position, so pieces must arrive in
                    // the order split produced them.
                    cachedChunk.payloadBuffer.put(chunk.payloadBuffer);
                    if (isComplete(cachedChunk)) {
                        pendingChunks.remove(cachedChunk.key);

                        return cachedChunk;
                    }
                }
            }

            return null;
        }

        public static List<ChunkedBuffer> splitIntoChunks(ChunkedBuffer first) {
            // Only the first piece gets totalLength; continuations keep the default 0, which is
            // how read and receive tell them apart.
            first.totalLength = first.getRemainingPayload();

            // 每个分片最多 128KB
            int chunkLimit = 131072;
            // Ceiling division: 300000 bytes gives 299999 / 131072 + 1 = 3 pieces, and an empty
            // payload gives 0 + 1 = 1 since integer division truncates toward zero.
            int chunkCount = (first.totalLength - 1) / chunkLimit + 1;
            List<ChunkedBuffer> result = new ArrayList<>(chunkCount);
            result.add(first);

            for (int i = 1; i < chunkCount; i++) {
                ChunkedBuffer next = new ChunkedBuffer();
                next.key = first.key;
                next.kind = first.kind;
                // duplicate shares the backing array and limit, so each continuation starts i *
                // 131072 bytes past the first piece's position; for 300000 bytes the pieces send
                // 131072, 131072 and 37856.
                next.payloadBuffer = first.payloadBuffer.duplicate();
                next.payloadBuffer.position(first.payloadBuffer.position() + chunkLimit * i);

                result.add(next);
            }

            return result;
        }

        /**
         * ChunkedBuffer 在 Parcel 中存储结构如下：
         * (int)        32bit   key
         * (int)        32bit   kind
         * （BUFFER）    可变     header + length
         * (int)        32bit   整体长度(totalLength)
         * （BUFFER）    可变     payload + length
         */
        public static void write(Parcel parcel, ChunkedBuffer buff) {
            parcel.writeInt(buff.key);
            parcel.writeInt(buff.kind);

            if (buff.headerBuffer != null && buff.headerBuffer.remaining() > 0) {
                // This int is only read back to decide whether a header follows; writeByteArray
                // stores its own length, which createByteArray uses.
                parcel.writeInt(buff.headerBuffer.limit());
                parcel.writeByteArray(buff.headerBuffer.array(), 0, buff.headerBuffer.limit());
            } else {
                parcel.writeInt(0);
            }

            parcel.writeInt(buff.totalLength);
            if (buff.payloadBuffer.remaining() > 0) {
                // Caps each parcel at 131072 bytes taken from the current position, which for
                // continuations is the offset set by split.
                int len = Math.min(buff.payloadBuffer.remaining(), 131072);
                parcel.writeInt(len);
                parcel.writeByteArray(buff.payloadBuffer.array(), buff.payloadBuffer.position(), len);
            } else {
                parcel.writeInt(0);
            }
        }

        public static ChunkedBuffer read(Parcel parcel) {
            ChunkedBuffer buffer = new ChunkedBuffer();
            buffer.key = parcel.readInt();
            buffer.kind = parcel.readInt();

            int headerLen = parcel.readInt();
            if (headerLen > 0) {
                buffer.headerBuffer = ByteBuffer.wrap(parcel.createByteArray());
            }

            buffer.totalLength = parcel.readInt();
            int payloadLen = parcel.readInt();
            if (payloadLen > 0) {
                byte[] p = parcel.createByteArray();

                if (buffer.totalLength > 0) {
                    // A single-piece payload is wrapped with its position at the end, so
                    // isComplete sees position == totalLength; the first piece of a larger payload
                    // gets a buffer of the full size, leaving the position at what has arrived.
                    if (buffer.totalLength == payloadLen) {
                        buffer.payloadBuffer = ByteBuffer.wrap(p);
                        buffer.payloadBuffer.position(payloadLen);
                    } else {
                        buffer.payloadBuffer = ByteBuffer.allocate(buffer.totalLength);
                        buffer.payloadBuffer.put(p);
                    }
                } else {
                    // Continuations keep position 0 and limit payloadLen, ready to be put into the
                    // cached first piece.
                    buffer.payloadBuffer = ByteBuffer.wrap(p, 0, payloadLen);
                }
            } else {
                buffer.payloadBuffer = ByteBuffer.allocate(0);
            }

            return buffer;
        }

        public static boolean isComplete(ChunkedBuffer chunkedBuffer) {
            // Capacity zero covers an empty payload; otherwise position must equal a positive
            // totalLength, so 131072 of 300000 bytes is incomplete and continuations with bytes
            // always fail.
            return chunkedBuffer.payloadBuffer.capacity() == 0 || (chunkedBuffer.totalLength > 0 && chunkedBuffer.payloadBuffer.position() == chunkedBuffer.totalLength);
        }
    }
}
