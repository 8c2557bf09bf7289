/*
 * Binder endpoint that receives callback transactions and consumes their arguments without acting
 * on them. onTransact checks the interface token for the numbered call codes, answers the
 * descriptor query with the descriptor string from b.a_2.c, reads each known code's arguments in a
 * fixed order and returns true. Unknown codes fall through to Binder's default handling.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsCallbackStub extends Binder implements b.a_2 {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        // Returns the stub itself, so one object serves as both the interface and its Binder.
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        Bundle bundle;
        String str = b.a_2.c;
        // Codes outside 1..16777215, such as the descriptor query below, skip the token check.
        // Inside that range, a mismatched token makes enforceInterface throw before anything is
        // read.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        // Each case reads in the same order the caller wrote. Skipping or reordering a read would
        // misalign every later read; for example, code 10 expects five ints before the Bundle.
        switch (i) {
            case 2:
                parcel.readInt();
                bundle = (Bundle) android.support.v4.media.session.b_2.j(parcel, Bundle.CREATOR);
                break;
            case 3:
                parcel.readString();
                bundle = (Bundle) android.support.v4.media.session.b_2.j(parcel, Bundle.CREATOR);
                break;
            case 4:
                bundle = (Bundle) android.support.v4.media.session.b_2.j(parcel, Bundle.CREATOR);
                // Only codes 4, 5 and 7 write a no-exception header into the reply; the other
                // codes leave the reply empty.
                parcel2.writeNoException();
                break;
            case 5:
                parcel.readString();
                bundle = (Bundle) android.support.v4.media.session.b_2.j(parcel, Bundle.CREATOR);
                parcel2.writeNoException();
                break;
            case 6:
                parcel.readInt();
                Uri uri = (Uri) android.support.v4.media.session.b_2.j(parcel, Uri.CREATOR);
                parcel.readInt();
                bundle = (Bundle) android.support.v4.media.session.b_2.j(parcel, Bundle.CREATOR);
                break;
            case 7:
                parcel.readString();
                bundle = (Bundle) android.support.v4.media.session.b_2.j(parcel, Bundle.CREATOR);
                parcel2.writeNoException();
                // Code 7 also answers with the int 0 after the header.
                parcel2.writeInt(0);
                break;
            case 8:
                parcel.readInt();
                parcel.readInt();
                bundle = (Bundle) android.support.v4.media.session.b_2.j(parcel, Bundle.CREATOR);
                break;
            case 9:
                bundle = (Bundle) android.support.v4.media.session.b_2.j(parcel, Bundle.CREATOR);
                break;
            case 10:
                parcel.readInt();
                parcel.readInt();
                parcel.readInt();
                parcel.readInt();
                parcel.readInt();
                bundle = (Bundle) android.support.v4.media.session.b_2.j(parcel, Bundle.CREATOR);
                break;
            case 11:
                bundle = (Bundle) android.support.v4.media.session.b_2.j(parcel, Bundle.CREATOR);
                break;
            case 12:
                bundle = (Bundle) android.support.v4.media.session.b_2.j(parcel, Bundle.CREATOR);
                break;
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
        return true;
    }
}
