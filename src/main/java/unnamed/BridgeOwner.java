/*
 * Keeps the DexKitBridge given at construction in a final field.
 */
package unnamed;

import org.luckypray.dexkit.DexKitBridge;

public abstract class BridgeOwner {
   public final DexKitBridge bridge;

   protected BridgeOwner(DexKitBridge bridge) {
      this.bridge = bridge;
   }
}
