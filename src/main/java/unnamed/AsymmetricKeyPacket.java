/*
 * Holds an asymmetric key set decoded from a packet's attribute map. parseKeys reads the version
 * and timestamp under fixed keys and picks the public/private pair by algorithm, and the getters
 * expose what it stored.
 */
package unnamed;

import com.netease.nimlib.push.packet.asymmetric.AsymmetricType;

/**
 * 非对称加密key包结构
 */
@PacketType(service = 1, command = "5")
public class AsymmetricKeyPacket extends BaseValueReader {
    public int version;

    public String publicKey;

    public String privateKey;

    public long timestamp;

    @Override
    public ByteBufferReader read(ByteBufferReader buffer) {
        return null;
    }

    public int getVersion() {
        return version;
    }

    public ByteBufferReader parseKeys(ByteBufferReader buffer, AsymmetricType asymmetricType) {

        AttributeReader attributes = ValueFactory.toAttributes(buffer);

        // The version comes from key 2 and is read for every algorithm type.
        version = attributes.getInt(2);
        // RSA keys sit under attribute keys 101/102 and SM2 keys under 103/104. Any other type
        // leaves publicKey and privateKey unchanged.
        if (asymmetricType == AsymmetricType.RSA) {
            publicKey = attributes.getString(101);
            privateKey = attributes.getString(102);
        } else if (asymmetricType == AsymmetricType.SM2) {
            publicKey = attributes.getString(103);
            privateKey = attributes.getString(104);
        }

        // The timestamp at key 100 is read after the key pair, whatever the type.
        timestamp = attributes.getLong(100);
        return null;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
