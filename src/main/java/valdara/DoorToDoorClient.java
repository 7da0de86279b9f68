/*
 * Client entry point that only logs one startup line through the logger shared from DoorToDoor.
 */
package valdara;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DoorToDoorClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		DoorToDoor.LOGGER.info("Door To Door Mod Client Initializer loaded.");
	}
}
