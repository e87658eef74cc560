/*
 * Immutable value pairing a code with an address. Equality and hashing both use the two fields, so
 * instances can serve as map or set keys; equals compares each field through ok1.u.
 */
package unnamed;

public final class Address {
    public final String code;
    public final String address;

    public Address(String code, String address) {
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Address)) return false;
        Address other = (Address) obj;
        if (!ok1.u(this.code, other.code)) return false;
        return ok1.u(this.address, other.address);
    }

    @Override
    public final int hashCode() {
        String h = this.code;
        // The hash is the address hash plus 31 times the code hash, with a null code counting as
        // 0; for example, a null code gives just address.hashCode().
        return this.address.hashCode() + ((h == null ? 0 : h.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Address(code=", this.code, ", address=", this.address, ")");
    }
}
