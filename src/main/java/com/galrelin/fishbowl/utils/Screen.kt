package com.galrelin.fishbowl.utils

/** The screens and outside targets a [com.galrelin.fishbowl.utils.models.Destination] can lead to. */
enum class Screen {
	// Start, linking and server choice
	Welcome,
	Link,
	Server,
	Home,

	// Calendar setup per server type
	GoogleSelection,
	GoogleSetup,
	GoogleServiceAccountSetup,
	GoogleRoom,
	Ms365Selection,
	Ms365Setup,
	Ms365CredsSetup,
	Ms365Room,
	Ms365RoomManual,
	ExchangeSetup,
	ExchangeRoom,
	TeamupSetup,
	TeamupRoom,

	// Room display and its actions
	Classic,
	Modern,
	Details,
	Book,
	Use,
	Extend,
	End,
	CheckIn,
	Pin,

	// Settings
	Config,
	ColorScheme,
	Logo,
	CheckInSettings,
	SleepSettings,
	KioskAdmin,
	AndroidSettings,
	Update,

	// Errors
	Error,
	ErrorList,
	ErrorDetail,
	ErrorAction,

	// Outside the navigation graph: a web page, a toast, leaving the app
	Web,
	Toast,
	Exit,
}
