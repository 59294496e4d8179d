#!/usr/bin/env python3
"""Stand-in for the control API (see API.md in the shared folder); not the real service.

The real service registers devices and deploys VPN containers on the user's machines over SSH,
so it is not rebuilt here. This plain server keeps users, tokens and deployed servers in memory,
serves the regions of regions.json beside it, and hands out vless:// URIs that point at its own
host and port, so the app's reachability check connects to this machine only.

    python3 stubs/api_server.py [PORT]     (or the setting STUB_PORT; default 8080)
"""
import base64
import ipaddress
import json
import os
import re
import secrets
import sys
import threading
import time
import uuid
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import quote

HOST = "127.0.0.1"
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else int(os.environ.get("STUB_PORT", "8080"))
DEPLOY_SECONDS = float(os.environ.get("STUB_DEPLOY_SECONDS", "2"))
HOSTNAME = re.compile(r"^(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\.)*[A-Za-z]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?$")

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "regions.json"), encoding="utf-8") as f:
    REGIONS = {r["id"]: r for r in json.load(f)}

lock = threading.Lock()
users = {}     # device id -> user id
tokens = {}    # token -> user id
servers = {}   # user id -> {server id: CustomServer dict}
uuids = {}     # (user id, region id or server id) -> client uuid
next_server_id = [1]


def reality_key():
    return base64.urlsafe_b64encode(secrets.token_bytes(32)).rstrip(b"=").decode()


# Each region gets its own REALITY key and short id for the life of the stand-in.
REALITY = {rid: (reality_key(), secrets.token_hex(4)) for rid in REGIONS}


def vless_uri(user_id, key, sni, name, public_key, short_id):
    with lock:
        client = uuids.setdefault((user_id, key), str(uuid.uuid4()))
    return (f"vless://{client}@{HOST}:{PORT}?security=reality&pbk={public_key}&sid={short_id}"
            f"&sni={quote(sni)}&flow=xtls-rprx-vision&type=tcp#{quote(name)}")


def valid_address(address):
    if re.fullmatch(r"[0-9.]+", address):
        try:
            return isinstance(ipaddress.ip_address(address), ipaddress.IPv4Address)
        except ValueError:
            return False
    return bool(HOSTNAME.match(address))


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def answer(self, status, body=None):
        data = b"" if body is None else json.dumps(body, ensure_ascii=False).encode()
        self.send_response(status)
        if body is not None:
            self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def error(self, status, message):
        self.answer(status, {"error": message})

    def body(self):
        length = int(self.headers.get("Content-Length") or 0)
        try:
            data = json.loads(self.rfile.read(length) or b"null")
        except ValueError:
            data = None
        return data if isinstance(data, dict) else None

    def user(self):
        auth = self.headers.get("Authorization", "")
        token = auth[len("Bearer "):] if auth.startswith("Bearer ") else None
        with lock:
            user_id = tokens.get(token)
        if user_id is None:
            self.error(401, "Unknown or missing token")
        return user_id

    def do_POST(self):
        if self.path == "/api/register":
            body = self.body()
            device = body.get("device_id") if body else None
            if not isinstance(device, str) or not device:
                return self.error(400, "device_id is required")
            with lock:
                user_id = users.setdefault(device, len(users) + 1)
                token = secrets.token_hex(16)
                tokens[token] = user_id
            return self.answer(200, {"token": token, "userId": user_id})
        if self.path == "/api/servers/deploy":
            user_id = self.user()
            if user_id is None:
                return
            return self.deploy(user_id, self.body())
        self.error(404, "Not found")

    def deploy(self, user_id, body):
        if body is None:
            return self.error(400, "Invalid request body")
        address = str(body.get("ip") or "").strip()
        if not valid_address(address):
            return self.error(400, f"Invalid address: {address or '(empty)'}")
        if not str(body.get("login") or "").strip() or not body.get("password"):
            return self.error(400, "Login and password are required")
        time.sleep(DEPLOY_SECONDS)  # stands for the deploy over SSH, so the app's progress shows
        name = str(body.get("name") or "").strip() or address
        with lock:
            server_id = next_server_id[0]
            next_server_id[0] += 1
        uri = vless_uri(user_id, server_id, address, name, reality_key(), secrets.token_hex(4))
        server = {"id": server_id, "name": name, "ip_address": address, "vless_uri": uri, "is_active": 1,
                  "created_at": datetime.now(timezone.utc).isoformat(timespec="seconds")}
        with lock:
            servers.setdefault(user_id, {})[server_id] = server
        self.answer(200, server)

    def do_GET(self):
        user_id = self.user()
        if user_id is None:
            return
        if self.path == "/api/regions":
            return self.answer(200, [{k: r[k] for k in ("id", "name", "flag", "server_count")} for r in REGIONS.values()])
        if self.path == "/api/servers":
            with lock:
                return self.answer(200, list(servers.get(user_id, {}).values()))
        match = re.fullmatch(r"/api/regions/([^/]+)/server", self.path)
        if match:
            region = REGIONS.get(match.group(1))
            if region is None or region["server_count"] <= 0:
                return self.error(404, f"No servers for region {match.group(1)}")
            public_key, short_id = REALITY[region["id"]]
            uri = vless_uri(user_id, region["id"], region["sni"], region["name"], public_key, short_id)
            info = {k: region[k] for k in ("id", "name", "flag")}
            return self.answer(200, {"region": info, "vless_uri": uri})
        self.error(404, "Not found")

    def do_DELETE(self):
        user_id = self.user()
        if user_id is None:
            return
        match = re.fullmatch(r"/api/servers/(\d+)", self.path)
        with lock:
            owned = servers.get(user_id, {})
            removed = owned.pop(int(match.group(1)), None) if match else None
        if removed is None:
            return self.error(404, "Server not found")
        self.answer(204)


if __name__ == "__main__":
    print(f"API stand-in listening on http://{HOST}:{PORT}", flush=True)
    ThreadingHTTPServer((HOST, PORT), Handler).serve_forever()
