package ixlevia.ui.homei

/** What MainYashaActivity holds as its destroyListener; nothing calls a member of it. */
class ResourceStub
